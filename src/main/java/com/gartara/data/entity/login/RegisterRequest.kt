/*
 * Outermost registration body, serialized as account, then individual, then the names.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class RegisterRequest(
        @SerializedName("account")
        val registerIndividualRequest: RegisterIndividualRequest
)
