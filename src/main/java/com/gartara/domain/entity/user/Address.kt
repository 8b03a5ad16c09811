/*
 * Holds a postal address of four nullable strings and parcels them by hand.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val country: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in a fixed order, and createFromParcel reads them back in the same
     * sequence. A null field round-trips as null through writeString and readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(city)
        dest.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Only allocates a null-filled array of the requested size for the Parcel framework to
            // fill.
            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
