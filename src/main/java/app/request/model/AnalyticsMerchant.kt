/*
 * Flattens a merchant's name and its location's coordinates and address into one analytics record.
 * It can be built from a Merchant, or from a bare Location plus a separately supplied name.
 */
package app.request.model

import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.place.Location

class AnalyticsMerchant(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
) {
    constructor(merchant: Merchant) : this(
        merchant.name,
        merchant.location.latitude,
        merchant.location.longitude,
        merchant.location.address,
    )

    constructor(location: Location, merchantName: String) : this(
        merchantName,
        location.latitude,
        location.longitude,
        location.address,
    )
}
