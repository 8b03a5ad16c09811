package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the create request so the JSON body nests it under the "wallet" key.
 */
data class CreateWalletRequestWrapper(
    @c_2("wallet")
    val createWalletRequest: CreateWalletRequest
)
