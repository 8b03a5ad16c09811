/*
 * Middle layer of the registration body, nesting the name payload under "individual".
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal data class RegisterIndividualRequest(
        @SerializedName("individual")
        val registerRequestPayload: RegisterRequestPayload
)
