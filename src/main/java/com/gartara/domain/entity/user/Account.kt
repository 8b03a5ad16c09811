/*
 * Holds a user account with nested profile objects and makes it Parcelable by hand. writeToParcel
 * and CREATOR must walk the fields in exactly the same order, because a Parcel is a flat stream
 * with no field names. Adding or moving a field means changing both sides together.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class Account(
    var id: String?,
    var email: String?,
    var country: String?,
    var city: String?,
    var type: String?,
    var status: String?,
    var metadata: Metadata?,
    var individual: Individual?,
    var company: Company?,
    var driver: Driver?,
    val hasPassword: Boolean,
    var deviceAccount: DeviceAccount?,
    val acceptedPP: Boolean,
    val acceptedTos: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        dest.writeString(country)
        dest.writeString(city)
        dest.writeString(type)
        dest.writeString(status)
        // Each nullable nested object is preceded by a presence int. 0 means null and nothing more
        // is written, while 1 means the object's own fields follow. Example: a null metadata
        // writes just 0, the reader sees 0, and Metadata.CREATOR is skipped.
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable var property cannot be smart-cast after the null
            // check.
            metadata!!.writeToParcel(dest, flags)
        }
        if (individual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            individual!!.writeToParcel(dest, flags)
        }
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company!!.writeToParcel(dest, flags)
        }
        if (driver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driver!!.writeToParcel(dest, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (hasPassword) 1 else 0)
        if (deviceAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceAccount!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (acceptedPP) 1 else 0)
        dest.writeInt(if (acceptedTos) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                // Kotlin evaluates these arguments left to right, so each read consumes the stream
                // in write order.
                return Account(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Individual.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) DeviceAccount.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }
}
