/*
 * Turns a user account read from JSON into the domain User. A wrapper's data is unwrapped first.
 * The individual, company, device, feature flags and preferences parts are then flattened into one
 * User, with fallbacks when parts are absent.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName
import com.gartara.auth_api.domain.User
import com.gartara.auth_api.domain.UserType
import com.gartara.auth_api.domain.toGender
import com.gartara.auth_api.domain.toUserType

/**
 * Account as read from JSON. Every nested object and every string may be null, but the three
 * Boolean flags are not nullable.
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

/**
 * Throws a NullPointerException when the wrapper holds no data.
 */
fun UserResponseWrapper.toDomain(): User {
    return data!!.toDomain()
}

fun UserResponse.toDomain(): User {
    // With no device, or a missing country code or number, the phone is null.
    val phone = device?.let { d -> d.countryCode?.let { cc -> d.phone?.let { p -> "+$cc$p" } } }
    // The first name comes from the individual, or else from the company name, and the image falls
    // back the same way. One phone string fills three slots: for example, country code 49 and
    // phone 123 give "+49123". A null type, or one that toUserType maps to null, becomes UNKNOWN,
    // and null feature flags become an empty list.
    return User(
        id,
        individual?.firstName ?: company?.name,
        individual?.lastName,
        phone,
        individual?.gender?.toGender(),
        individual?.imageUrl ?: company?.imageUrl,
        email,
        city,
        phone,
        hasPassword,
        phone,
        acceptedTos,
        acceptedPP,
        type?.toUserType() ?: UserType.UNKNOWN,
        (featureFlags ?: emptyList()).map { it.toDomain() },
        individual?.preferencesResponse?.defaultPaymentMethod,
        segment,
        individual?.preferencesResponse?.defaultCard?.toDomain()
    )
}
