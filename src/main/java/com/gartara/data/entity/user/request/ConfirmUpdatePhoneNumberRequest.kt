package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The phone-change confirmation code goes out under the JSON key "verification_code", not under
 * "code".
 */
class ConfirmUpdatePhoneNumberRequest(
    @c_2("verification_code")
    val code: String
)
