/*
 * PaySolraBexAmounts holds optional minimum and maximum amounts and parcels each as an int flag,
 * followed by a double only when the flag is 1.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class PaySolraBexAmounts (
    val minAmount: Double?,
    val maxAmount: Double?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaySolraBexAmounts> {
        override fun createFromParcel(parcel: Parcel): PaySolraBexAmounts {
            // Each flag is read before deciding whether a double follows. For example, minAmount
            // null and maxAmount 50.0 are written as 0, 1, 50.0, so the second readInt sees 1.
            return PaySolraBexAmounts(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaySolraBexAmounts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minAmount)
        }
        if (maxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAmount)
        }
    }
}
