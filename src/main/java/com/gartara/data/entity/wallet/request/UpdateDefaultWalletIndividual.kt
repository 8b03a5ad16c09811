package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nests the preferences under "individual" within the default-wallet body.
 */
class UpdateDefaultWalletIndividual(
    @c_2("individual")
    val updateDefaultWalletPreferences: UpdateDefaultWalletPreferences
)
