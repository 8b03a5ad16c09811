/*
 * Request body with the current PIN, the new PIN and a confirmation PIN. The property confrimPin
 * is written to JSON as confirm_pin, so renaming the property leaves the JSON key unchanged.
 */
package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName

class VirtualWalletPinRequest(
        @SerializedName("current_pin")
        val currentPin: String,
        @SerializedName("new_pin")
        val newPin: String,
        @SerializedName("confirm_pin")
        val confrimPin: String
)
