/*
 * Request body that sends the new account PIN under the password key.
 */
package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName

class CreateAccountPinRequest(
    @SerializedName("password")
    val password: String
)
