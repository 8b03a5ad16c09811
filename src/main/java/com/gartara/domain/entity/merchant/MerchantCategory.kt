/*
 * Holds a category id and name and parcels them by hand as two strings, written id first and then
 * name, and read back in that order. Merchant calls its writeToParcel and CREATOR for each entry
 * of its category list.
 */
package com.gartara.domain.entity.merchant

import android.os.Parcel
import android.os.Parcelable

data class MerchantCategory(
                            val id: String,
                            val name:String): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantCategory> {
        override fun createFromParcel(parcel: Parcel): MerchantCategory {
            return MerchantCategory(parcel)
        }

        override fun newArray(size: Int): Array<MerchantCategory?> {
            return arrayOfNulls(size)
        }
    }
}
