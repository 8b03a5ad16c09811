/*
 * Outer body of a profile update, nesting account, then individual, then first_name and last_name.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("account")
    val registerIndividualRequest: UpdateIndividualRequest?,
)
