/*
 * PartnerMetadata wraps a single nullable till string and parcels it with one writeString, so it
 * takes one slot when Partner nests it.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class PartnerMetadata (
    val till: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(till)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerMetadata> {
        override fun createFromParcel(parcel: Parcel): PartnerMetadata {
            // A null till round-trips as null.
            return PartnerMetadata(parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
