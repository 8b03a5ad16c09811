/*
 * Name fields for a profile update, sent as first_name and last_name.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateIndividualAccountPayload(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
