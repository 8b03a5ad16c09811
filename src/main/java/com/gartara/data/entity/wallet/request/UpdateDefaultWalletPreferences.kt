/*
 * Nests the default payment method under "preferences" in the default-wallet update body.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateDefaultWalletPreferences(
    @SerializedName("preferences")
    val updateDefaultWalletDefaultMethod: UpdateDefaultWalletDefaultMethod
)
