/*
 * PaySolraBexVolume wraps an optional maximum volume, parcelled as a presence int followed by the
 * value when it is set.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class PaySolraBexVolume (
    val maxVolume: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaySolraBexVolume> {
        override fun createFromParcel(parcel: Parcel): PaySolraBexVolume {
            return PaySolraBexVolume(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaySolraBexVolume?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxVolume)
        }
    }
}
