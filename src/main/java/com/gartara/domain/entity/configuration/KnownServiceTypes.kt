/*
 * Names the three service kinds and parcels each one by its constant name. It is rebuilt with
 * valueOf, which throws on a null or unrecognised name.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

enum class KnownServiceTypes: Parcelable {
    RIDE,
    SEND,
    FOOD;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<KnownServiceTypes> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<KnownServiceTypes>(size)
    }
}
