/*
 * Holds an individual's profile as Gson parses it, with nested address, date-of-birth and
 * preferences objects. Every field is nullable, and every field except preferencesResponse can be
 * reassigned.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class IndividualResponse(
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("address")
    var address: AddressResponse?,
    @SerializedName("dob")
    var dob: DateOfBirthResponse?,
    @SerializedName("preferences")
    val preferencesResponse: PreferencesResponse?
)
