/*
 * Transfer target. It defaults to type "wallet" with no wallet details set.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

data class TransferDestinationRequest(
    @SerializedName("type")
    val type: String = "wallet",
    @SerializedName("wallet")
    val wallet: TransferWalletRequest? = null
)
