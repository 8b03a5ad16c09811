/*
 * Innermost layer of the default-wallet update body, holding the chosen default payment method.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateDefaultWalletDefaultMethod(
    @SerializedName("default_payment_method")
    val defaultPaymentMethod: String
)
