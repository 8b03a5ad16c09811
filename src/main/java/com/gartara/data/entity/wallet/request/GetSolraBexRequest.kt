package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Limits query for a target; userId and accountId default to null when the caller omits them.
 */
data class GetSolraBexRequest(
    @c_2("target")
    val target: String,
    @c_2("user_id")
    val userId: Int? = null,
    @c_2("account_id")
    val accountId: String? = null
)
