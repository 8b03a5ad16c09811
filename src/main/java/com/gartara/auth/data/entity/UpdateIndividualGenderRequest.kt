/*
 * Middle layer of a gender update, placing the gender payload under the key "individual".
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateIndividualGenderRequest(
    @SerializedName("individual")
    val registerRequestPayload: UpdateIndividualGenderPayload?
)
