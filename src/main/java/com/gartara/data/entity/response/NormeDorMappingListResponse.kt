/*
 * Holds the bike and car mapping lists that Gson reads from the JSON "data" object.
 */
package com.gartara.data.entity.response

import com.google.gson.annotations.SerializedName

data class NormeDorMappingListResponse(
    @SerializedName("bike")
    val bike: List<NormeDorMappingResponse>,
    @SerializedName("car")
    val car: List<NormeDorMappingResponse>
)
