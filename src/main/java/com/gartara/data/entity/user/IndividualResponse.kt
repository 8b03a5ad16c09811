package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Individual

class IndividualResponse(
    @SerializedName("first_name")
    var firstName: String,

    @SerializedName("last_name")
    var lastName: String,

    @SerializedName("gender")
    var gender: String,

    @SerializedName("phone")
    var phone: String,

    @SerializedName("image_url")
    var imageUrl: String,

    @SerializedName("address")
    var address: AddressResponse?,

    @SerializedName("dob")
    var dob: DateOfBirthResponse?
) : ResponseObject<Individual> {
    /**
     * A missing "address" or "dob" key gives null in the domain object instead of an error.
     */
    override fun toDomain(): Individual {
        return Individual(
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            phone = phone,
            imageUrl = imageUrl,
            address = address?.toDomain(),
            dob = dob?.toDomain()
        )
    }
}
