/*
 * A device account record that travels through a Parcel by a hand-written Parcelable.
 * writeToParcel writes six nullable strings, and CREATOR reads them back in the same order.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The device the account is signed in on: its phone, push notification registration and refresh token.
 */
data class DeviceAccount(
    val countryCode: String?,
    val notificationProvider: String?,
    val notificationToken: String?,
    val os: String?,
    val phone: String?,
    val refreshToken: String?
) : Parcelable {
    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, the order createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so absent values come back as null.
        dest.writeString(countryCode)
        dest.writeString(notificationProvider)
        dest.writeString(notificationToken)
        dest.writeString(os)
        dest.writeString(phone)
        dest.writeString(refreshToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceAccount> {
            // Reads are positional, so changing the order here or in writeToParcel alone swaps
            // fields without any error.
            override fun createFromParcel(parcel: Parcel): DeviceAccount {
                return DeviceAccount(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeviceAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
