package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents a request to accept agreements.
 *
 * @property account The payload containing agreement details.
 * @property account Nullable - May be null if no account information is provided.
 */
data class AcceptSBAgreementsRequest(
    @SerializedName("account")
    val account: AcceptSBAgreementsPayload?,
)
