/*
 * Innermost layer of a gender update, holding the value under the key "gender".
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateIndividualGenderPayload(
    @SerializedName("gender")
    val gender: String?
)
