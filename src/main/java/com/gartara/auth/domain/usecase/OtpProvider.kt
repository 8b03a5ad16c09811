/*
 * Lists the OTP delivery channels, each with an optional key; DEFAULT has no key.
 */
package com.gartara.auth.domain.usecase

import android.os.Parcel
import android.os.Parcelable

enum class OtpProvider(val key: String?): Parcelable {
    DEFAULT(null),
    WHATSAPP("whatsapp"),
    SMS("sms");


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Only the constant name is written, and createFromParcel restores it with valueOf, so
        // renaming a constant changes the parcel contents. A null string fails on !!, and an
        // unknown name makes valueOf throw IllegalArgumentException.
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<OtpProvider> {
        override fun createFromParcel(parcel: Parcel): OtpProvider {
            return OtpProvider.valueOf(parcel.readString()!!)
        }

        override fun newArray(i: Int) = arrayOfNulls<OtpProvider>(i)

    }
}
