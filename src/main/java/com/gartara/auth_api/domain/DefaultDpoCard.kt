/*
 * Holds a card's brand and last4, parcelled as two nullable strings.
 */
package com.gartara.auth_api.domain

import android.os.Parcel
import android.os.Parcelable

data class DefaultDpoCard(val brand: String?, val last4: String?) : Parcelable {
    /**
     * The reads must follow the write order, brand then last4; otherwise the two values come back
     * swapped, for example brand holding the last four digits.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(last4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultDpoCard> {
        override fun createFromParcel(parcel: Parcel): DefaultDpoCard {
            return DefaultDpoCard(parcel)
        }

        override fun newArray(size: Int): Array<DefaultDpoCard?> {
            return arrayOfNulls(size)
        }
    }
}
