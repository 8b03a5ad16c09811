package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Outer body for changing the default wallet: account, then individual, then preferences, then
 * default_payment_method.
 */
class UpdateDefaultWalletRequest(
    @c_2("account")
    val updateDefaultWalletIndividual: UpdateDefaultWalletIndividual
)
