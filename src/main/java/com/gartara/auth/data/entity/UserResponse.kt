package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor, so a missing key leaves a non-null String
 * property null at runtime. Missing booleans such as hasPassword, acceptedPP and acceptedTos read
 * as false, which looks the same as an explicit false.
 */
class UserResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("individual")
    val individual: IndividualResponse?,
    @SerializedName("company")
    val company: CompanyResponse?,
    @SerializedName("driver")
    val driver: DriverResponse?,
    @SerializedName("has_password")
    val hasPassword: Boolean,
    @SerializedName("device")
    val device: DeviceAccountResponse?,
    @SerializedName("accepted_pp")
    val acceptedPP: Boolean,
    @SerializedName("accepted_tos")
    val acceptedTos: Boolean,
    @SerializedName("feature_flags")
    val featureFlags: List<FeatureFlagResponse>?,
    @SerializedName("segment")
    val segment: String?
)
