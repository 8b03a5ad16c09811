/*
 * Gson search criteria: an optional paging window (from, size), optional text and type filters,
 * and a required location object.
 */
package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName

data class SearchPartnerRequestPayload(

    @SerializedName("from")
    val from: Int?,

    @SerializedName("size")
    val size: Int?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("location")
    val location: SearchPartnerLocationRequestPayload
)
