/*
 * Request body that sends the code confirming a phone number change, under the verification_code
 * key.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class ConfirmUpdatePhoneNumberRequest(
    @SerializedName("verification_code")
    val code: String
)
