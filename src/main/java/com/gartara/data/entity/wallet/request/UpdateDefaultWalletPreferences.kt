package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nests the default payment method under "preferences".
 */
class UpdateDefaultWalletPreferences(
    @c_2("preferences")
    val updateDefaultWalletDefaultMethod: UpdateDefaultWalletDefaultMethod
)
