package com.gartara.data.entity.user.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.auth_api.domain.User

class UserResponse(@SerializedName("id") val id: String?,
                   @SerializedName("first_name") val firstName: String?,
                   @SerializedName("last_name") val lastName: String?,
                   @SerializedName("phone_number") val phoneNumber: String?,
                   @SerializedName("photo_url") val photoUrl: String?,
                   @SerializedName("email") val email: String?,
                   @SerializedName("city") val currentCity: String?,
                   @SerializedName("protected_by_pin") val protectedByPin: Boolean,
                   @SerializedName("accepted_terms") val acceptedTerms: Boolean,
                   @SerializedName("accepted_policy") val acceptedPolicy: Boolean) : ResponseObject<User> {


    /**
     * Wallet type and payment type are not part of this payload, so they are set to empty strings
     * rather than null.
     */
    override fun toDomain(): User {
        return User(id = id,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            photoUrl = photoUrl,
            email = email,
            currentCityName = currentCity,
            defaultWalletType = "",
            protectedByPin = protectedByPin,
            defaultPaymentType = "",
            userConfirmedTerms = acceptedTerms,
            userConfirmedPolicy = acceptedPolicy)
    }
}
