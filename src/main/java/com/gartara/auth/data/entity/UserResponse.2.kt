package com.gartara.auth.data.entity

import com.gartara.auth_api.domain.User
import com.gartara.auth_api.domain.UserType
import com.gartara.auth_api.domain.toGender
import com.gartara.auth_api.domain.toUserType

/**
 * Throws if the response carries no data, so callers must only map a successful body.
 */
fun UserResponseWrapper.toDomain(): User {
    return data!!.toDomain()
}

fun UserResponse.toDomain(): User {
    // With no device the text nulls are interpolated, giving "+nullnull" rather than null.
    val phone = "+${device?.countryCode}${device?.phone}"
    // Individual fields win; a company account falls back to its name and image, and a missing
    // type becomes UNKNOWN.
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
