/*
 * Gson model of an account payload; every field is nullable because Gson leaves absent keys null,
 * and the name getters flatten the nested individual object.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class AccountResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("individual")
    val individual: IndividualResponse?,
    @SerializedName("device")
    val device: DeviceAccountResponse?,
    @SerializedName("segment")
    val userSegment: String?,
) {
    /**
     * Yields an empty string when individual or its firstName is null.
     */
    val firstName: String
        get() = individual?.firstName ?: ""

    val lastName: String
        get() = individual?.lastName ?: ""
}
