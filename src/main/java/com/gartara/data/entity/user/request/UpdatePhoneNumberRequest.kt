package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sends the new number under "phone_number"; its format is passed through as given.
 */
class UpdatePhoneNumberRequest(
    @c_2("phone_number")
    val phoneNumber: String
)
