/*
 * Parcelable model of one data bundle with six nullable strings. A Parcel stores no field names,
 * so writeToParcel and createFromParcel must handle the strings in the same order.
 */
package com.gartara.buydata_api.domain

import android.os.Parcel
import android.os.Parcelable

data class DataBundle(
    val id: String?,
    val name: String?,
    val displayName: String?,
    val description: String?,
    val price: String?,
    val priceCurrency: String?
) : Parcelable {

    /**
     * True only when description is neither null nor empty.
     */
    val hasDescription
        get() = !description.isNullOrEmpty()

    /**
     * The template turns null into text: currency "NGN" and price "500" give "NGN 500", but a null
     * currency gives "null 500".
     */
    val priceDisplay
        get() = "$priceCurrency $price"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(priceCurrency)
    }

    companion object CREATOR : Parcelable.Creator<DataBundle> {
        override fun createFromParcel(parcel: Parcel): DataBundle {
            return DataBundle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataBundle?> {
            return arrayOfNulls(size)
        }
    }


}
