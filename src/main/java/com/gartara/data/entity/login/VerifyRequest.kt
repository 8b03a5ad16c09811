/*
 * Request body sending a single phone number under the "phone_number" key.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class VerifyRequest(
        @SerializedName("phone_number")
        val phoneNumber: String
)
