package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only location is required; from, size, text and type may be null.
 */
data class SearchPartnerRequestPayload(

    @c_2("from")
    val from: Int?,

    @c_2("size")
    val size: Int?,

    @c_2("text")
    val text: String?,

    @c_2("type")
    val type: String?,

    @c_2("location")
    val location: SearchPartnerLocationRequestPayload
)
