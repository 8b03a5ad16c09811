/*
 * Outer body of a gender update, nesting its value as account, then individual, then gender.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateGenderRequest(
    @SerializedName("account")
    val registerIndividualRequest: UpdateIndividualGenderRequest?,
)
