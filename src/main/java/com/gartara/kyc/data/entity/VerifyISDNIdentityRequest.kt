/*
 * Wraps the payload so Gson nests it under the msisdn key.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class VerifyISDNIdentityRequest(
    @SerializedName("msisdn")
    val payload: VerifyISDNIdentityRequestPayload?
)
