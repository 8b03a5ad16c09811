/*
 * Parcelable provider with an id, names, a logo URL and categories, each of which nests its own
 * bundles. The write and read sides use the same layout: four strings, a category count, then each
 * category inline with its own count-prefixed bundles.
 */
package com.gartara.buydata_api.domain

import android.os.Parcel
import android.os.Parcelable

data class DataProvider(
    val id: String?,
    val name: String?,
    val displayName: String?,
    val logoUrl: String?,
    val categories: List<DataCategory>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(logoUrl)
        parcel.writeInt(categories.size)
        categories.forEach {
            // Each category writes straight into the same parcel, so the reader must take the
            // categories one after another, right after the count.
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataProvider> {
        override fun createFromParcel(parcel: Parcel): DataProvider {
            return DataProvider(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<DataCategory>().apply {
                    var length = parcel.readInt()
                    // Reads as many categories as the count gave, and a count of zero gives an
                    // empty list.
                    while (length != 0) {
                        DataCategory.createFromParcel(parcel).let {
                            this.add(it)
                        }
                        length--
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DataProvider?> {
            return arrayOfNulls(size)
        }
    }


}
