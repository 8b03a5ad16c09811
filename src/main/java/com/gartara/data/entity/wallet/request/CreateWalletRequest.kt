package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for creating a wallet; name may be null, while currency and the main-wallet flag
 * are always sent.
 */
data class CreateWalletRequest(
    @c_2("name")
    val name: String?,
    @c_2("currency")
    val currency: String,
    @c_2("is_main_wallet")
    val isMainWallet: Boolean
)
