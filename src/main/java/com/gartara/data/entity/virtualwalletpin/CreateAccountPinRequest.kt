package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sends the new account PIN under the JSON key "password".
 */
class CreateAccountPinRequest(
    @c_2("password")
    val password: String
)
