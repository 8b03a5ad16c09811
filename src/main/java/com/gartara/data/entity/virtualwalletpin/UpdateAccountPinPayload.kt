/*
 * Carries the current password and its replacement, each under its own JSON key, for a PIN change.
 */
package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName

class UpdateAccountPinPayload (
    @SerializedName("password")
    val password: String,
    @SerializedName("new_password")
    val newPassword: String
)
