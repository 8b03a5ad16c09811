/*
 * Gson data holder for a person's name, gender, phone and image URL, mapping snake_case JSON keys
 * onto nullable mutable properties.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class IndividualResponse(
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("image_url")
    var imageUrl: String?
)
