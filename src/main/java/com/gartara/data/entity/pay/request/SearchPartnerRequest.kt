/*
 * Wraps the search payload so its JSON nests under a "query" key.
 */
package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName

data class SearchPartnerRequest(

    @SerializedName("query")
    val query: SearchPartnerRequestPayload
)
