/*
 * Request body with a required target; user and account ids are optional and default to null.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

data class GetSolraBexRequest(
    @SerializedName("target")
    val target: String,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("account_id")
    val accountId: String? = null
)
