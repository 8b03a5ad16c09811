/*
 * Banner data passed between Android components as a Parcelable. Fields are written and read back
 * in one fixed order, and the position enum travels as its name.
 */
package com.gartara.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val id: Int,
    val priority: Int,
    val title: String,
    val summaryImage: String,
    val description: String,
    val descriptionImage: String,
    val position: BannerPosition,
    val deepLink: String?,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null title or image string
     * throws at the non-null assertion, and an unknown position name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        BannerPosition.valueOf(parcel.readString()!!),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(priority)
        parcel.writeString(title)
        parcel.writeString(summaryImage)
        parcel.writeString(description)
        parcel.writeString(descriptionImage)
        // The enum is stored by name, so reordering constants does not change how existing parcels
        // decode.
        parcel.writeString(position.name)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

}
