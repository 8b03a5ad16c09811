package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.DateOfBirth

/**
 * Date of birth of an individual account, as year, month and day strings.
 */
class DateOfBirthResponse(
    @SerializedName("year")
    var year: String?,

    @SerializedName("month")
    var month: String?,

    @SerializedName("day")
    var day: String?
) : ResponseObject<DateOfBirth> {
    /**
     * Plain field copy into the domain DateOfBirth.
     */
    override fun toDomain(): DateOfBirth {
        return DateOfBirth(
            year = year,
            month = month,
            day = day
        )
    }
}
