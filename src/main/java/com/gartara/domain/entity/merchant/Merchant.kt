/*
 * Describes a merchant with its location, categories, rating and open state, and makes it
 * Parcelable by hand. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Location and each MerchantCategory use their own parcel
 * code. A change to either side must be mirrored on the other, or every later field is read from
 * the wrong position.
 */
package com.gartara.domain.entity.merchant

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import kotlinx.parcelize.parcelableCreator

data class Merchant (
                     val id:String,
                     val name:String,
                     val location: Location,
                     val distance:Double?,
                     val merchantCategories: List<MerchantCategory>,
                     val rating: Double,
                     val photo: String?,
                     val isOpened: Boolean,
                     val type: MerchantType): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Location>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        mutableListOf<MerchantCategory>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MerchantCategory.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt() != 0,
        MerchantType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        location.writeToParcel(parcel, flags)
        // A leading int marks distance. A 0 means null, and a 1 is followed by the double, which
        // is how the constructor decodes it.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        // The list is prefixed with its count, so the reader knows how many entries follow. A
        // count of 0 reads back as an empty list.
        parcel.writeInt(merchantCategories.size)
        merchantCategories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(rating)
        parcel.writeString(photo)
        parcel.writeInt(if (isOpened) 1 else 0)
        // The enum is stored by name, so valueOf throws on reading if that name is not a
        // MerchantType constant.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
