/*
 * Data sent to create a wallet, written by Gson under snake_case keys; only name may be null.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

data class CreateWalletRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("is_main_wallet")
    val isMainWallet: Boolean
)
