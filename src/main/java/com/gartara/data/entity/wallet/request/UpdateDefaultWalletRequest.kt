/*
 * Outermost layer: the serialized body takes the shape
 * account.individual.preferences.default_payment_method.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateDefaultWalletRequest(
    @SerializedName("account")
    val updateDefaultWalletIndividual: UpdateDefaultWalletIndividual
)
