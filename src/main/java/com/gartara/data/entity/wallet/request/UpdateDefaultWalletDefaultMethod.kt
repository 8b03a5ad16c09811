package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Innermost level of the default-wallet body, carrying the chosen payment method.
 */
class UpdateDefaultWalletDefaultMethod(
    @c_2("default_payment_method")
    val defaultPaymentMethod: String
)
