/*
 * Nests the email payload under an account key, so the body reads as account containing email.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

data class EmailVerificationRequestWrapper(
    @SerializedName("account")
    val data: EmailVerificationRequest
)
