package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents an account request containing the type and device payload.
 *
 * @property type The type of the account.
 * @property deviceRequest The device payload associated with the account.
 * @property deviceRequest nullable - May be null if no device-specific details are provided.
 */
data class AccountRequest(
    @SerializedName("type")
    val type: String?,
    @SerializedName("device")
    val deviceRequest: DevicePayload?
)
