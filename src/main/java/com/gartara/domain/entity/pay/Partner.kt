/*
 * Partner is a Parcelable record whose writeToParcel and CREATOR.createFromParcel must walk the
 * same field order. The nested metadata and address are written inline after an int presence flag,
 * so their own parcel methods run in the middle of this stream.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class Partner (
    val id: String,
    val name: String,
    val image: String?,
    val isActive: Boolean,
    val phoneNumber: String,
    val metadata: PartnerMetadata?,
    val address: PartnerAddress?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            // Reads fields in write order. The !! on id, name and phoneNumber throws if the parcel
            // holds null there, while image may come back null.
            return Partner(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PartnerMetadata.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PartnerAddress.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(phoneNumber)
        // The 0 or 1 flag tells createFromParcel whether nested fields follow, and skipping it
        // would shift every later read.
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }
}
