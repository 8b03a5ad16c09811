package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * A date of birth as the backend gives it: year, month and day as text.
 */
data class DateOfBirth(
    val year: String?,
    val month: String?,
    val day: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, the order createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)
        dest.writeString(month)
        dest.writeString(day)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateOfBirth> {
            override fun createFromParcel(parcel: Parcel): DateOfBirth {
                return DateOfBirth(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DateOfBirth?> {
                return arrayOfNulls(size)
            }
        }
    }
}
