/*
 * Unwraps the list under the JSON data key and converts each FrequentPlaceResponse in order, so an
 * empty list yields an empty result.
 */
package com.gartara.data.entity.place

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.FrequentPlace
import com.google.gson.annotations.SerializedName

class FrequentPlaceResponseWrapper(
    @field:SerializedName("data") val data: List<FrequentPlaceResponse>
) : ResponseObject<List<FrequentPlace>> {

    override fun toDomain(): List<FrequentPlace> =
        data.map { it.toDomain() }
}
