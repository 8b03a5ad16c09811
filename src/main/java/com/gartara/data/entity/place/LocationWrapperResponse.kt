/*
 * Unwraps the single object under the JSON location key and returns its converted Location
 * directly, dropping the wrapper.
 */
package com.gartara.data.entity.place

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.Location
import com.google.gson.annotations.SerializedName

class LocationWrapperResponse(
    @field:SerializedName("location") val location: LocationResponse
) : ResponseObject<Location> {
    override fun toDomain(): Location = location.toDomain()
}
