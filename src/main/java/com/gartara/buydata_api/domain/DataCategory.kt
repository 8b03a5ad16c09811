/*
 * Parcelable category holding a name and its bundles. The bundles are written as a count followed
 * by each bundle's fields inline, and they are read back by looping that many times.
 */
package com.gartara.buydata_api.domain

import android.os.Parcel
import android.os.Parcelable

data class DataCategory(
    val name: String?,
    val bundles: List<DataBundle>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Without this count the reader could not tell where the bundles end and any following
        // data begins.
        parcel.writeInt(bundles.size)
        bundles.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataCategory> {
        override fun createFromParcel(parcel: Parcel): DataCategory {
            return DataCategory(
                parcel.readString(),
                mutableListOf<DataBundle>().apply {
                    var length = parcel.readInt()
                    // Counts down to zero. For example, a stored 2 reads two bundles in their
                    // written order, and a stored 0 gives an empty list.
                    while (length != 0) {
                        DataBundle.createFromParcel(parcel).let {
                            this.add(it)
                        }
                        length--
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DataCategory?> {
            return arrayOfNulls(size)
        }
    }


}
