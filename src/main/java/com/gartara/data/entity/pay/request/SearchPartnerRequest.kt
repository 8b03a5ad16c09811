package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the search payload under a single "query" key.
 */
data class SearchPartnerRequest(

    @c_2("query")
    val query: SearchPartnerRequestPayload
)
