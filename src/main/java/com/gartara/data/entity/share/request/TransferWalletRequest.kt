/*
 * Identifies a wallet by an account id and an oid. Both are optional.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

data class TransferWalletRequest(
    @SerializedName("account_id")
    val accountId: String? = null,
    @SerializedName("oid")
    val oid: String? = null
)
