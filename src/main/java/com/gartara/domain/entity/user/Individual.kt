/*
 * Personal details made Parcelable by hand: five strings, then Address and DateOfBirth. Each
 * nested object sits behind an int marker, so a null value survives the round trip.
 * createFromParcel reads the parcel in exactly the order writeToParcel filled it.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Personal details of an individual account. Address and date of birth may be missing.
 */
data class Individual(
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val phone: String?,
    val imageUrl: String?,
    val address: Address?,
    val dob: DateOfBirth?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Same order as createFromParcel reads; each nullable nested object is preceded by a 1/0
     * presence marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(gender)
        dest.writeString(phone)
        dest.writeString(imageUrl)
        // A marker of 0 means null, and 1 means the address's own fields follow.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        // For example, a null dob writes only 0, and createFromParcel then returns null for it
        // without reading further.
        if (dob == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dob.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Individual> {
            override fun createFromParcel(parcel: Parcel): Individual {
                // The arguments are evaluated left to right, which sets the read order, and each
                // readInt takes the marker before the nested object's fields are read.
                return Individual(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DateOfBirth.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Individual?> {
                return arrayOfNulls(size)
            }
        }
    }
}
