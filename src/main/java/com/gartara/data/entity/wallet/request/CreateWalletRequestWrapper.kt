/*
 * Nests a CreateWalletRequest under the JSON key "wallet" to form the request body.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

data class CreateWalletRequestWrapper(
    @SerializedName("wallet")
    val createWalletRequest: CreateWalletRequest
)
