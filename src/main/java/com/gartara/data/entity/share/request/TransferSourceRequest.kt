/*
 * Transfer origin. Unlike the destination, it requires a wallet; only type defaults.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

data class TransferSourceRequest(
    @SerializedName("type")
    val type: String = "wallet",
    @SerializedName("wallet")
    val wallet: TransferWalletRequest
)
