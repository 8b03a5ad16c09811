/*
 * Innermost registration payload, sending first and last name under snake_case JSON keys.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal data class RegisterRequestPayload(
        @SerializedName("first_name")
        val firstName: String,

        @SerializedName("last_name")
        val lastName: String
)
