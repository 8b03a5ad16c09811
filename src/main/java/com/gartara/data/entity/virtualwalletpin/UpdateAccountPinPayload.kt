package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName as c_2

/**
 * The old PIN goes in "password" and the replacement PIN goes in "new_password".
 */
class UpdateAccountPinPayload (
    @c_2("password")
    val password: String,
    @c_2("new_password")
    val newPassword: String
)
