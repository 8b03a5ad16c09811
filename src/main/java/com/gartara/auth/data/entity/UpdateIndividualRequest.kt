/*
 * Middle layer of a profile update, placing first and last name under the key "individual".
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateIndividualRequest(
    @SerializedName("individual")
    val registerRequestPayload: UpdateIndividualAccountPayload?
)
