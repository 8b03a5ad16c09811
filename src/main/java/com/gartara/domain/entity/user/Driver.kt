package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Driver section of an account: the driver's number and its own metadata.
 */
data class Driver(
    val sbNumber: String?,
    val metadata: Metadata?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The metadata is preceded by a 1/0 presence marker, as createFromParcel expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sbNumber)
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Driver> {
            override fun createFromParcel(parcel: Parcel): Driver {
                return Driver(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Driver?> {
                return arrayOfNulls(size)
            }
        }
    }
}
