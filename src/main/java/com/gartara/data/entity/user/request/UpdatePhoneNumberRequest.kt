/*
 * Request body that sends the new phone number under the phone_number key.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class UpdatePhoneNumberRequest(
    @SerializedName("phone_number")
    val phoneNumber: String
)
