/*
 * Nests the preferences under "individual", between the "account" and "preferences" layers.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateDefaultWalletIndividual(
    @SerializedName("individual")
    val updateDefaultWalletPreferences: UpdateDefaultWalletPreferences
)
