package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents the payload containing the acceptance status of different agreements.
 *
 * @property acceptedTos Indicates whether the Terms of Service (TOS) have been accepted.
 * @property acceptedPP Indicates whether the Privacy Policy (PP) has been accepted.
 */
data class AcceptSBAgreementsPayload(
    @SerializedName("accepted_tos")
    val acceptedTos: Boolean,
    @SerializedName("accepted_pp")
    val acceptedPP: Boolean,
)
