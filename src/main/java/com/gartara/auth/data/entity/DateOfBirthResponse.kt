package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents the response containing a user's date of birth.
 *
 * @property year The year of birth.
 * @property month The month of birth.
 * @property day The day of birth.
 */
data class DateOfBirthResponse(
    @SerializedName("year")
    var year: String?,
    @SerializedName("month")
    var month: String?,
    @SerializedName("day")
    var day: String?
)
