package com.gartara.data.entity.wallet.request

import u9.c_2

/**
 * Nests the default payment method under "preferences".
 */
class UpdateDefaultWalletPreferences(
    @c_2("preferences")
    val updateDefaultWalletDefaultMethod: UpdateDefaultWalletDefaultMethod
)
