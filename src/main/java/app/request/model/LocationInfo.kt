/*
 * Copies a Location's latitude, longitude and address into a flat analytics record.
 */
package app.request.model

import com.gartara.domain.entity.place.Location

class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val address: String
) {
    constructor(location: Location) : this(
        location.latitude,
        location.longitude,
        location.address
    )
}
