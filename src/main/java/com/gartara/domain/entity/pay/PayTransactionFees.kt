/*
 * PayTransactionFees carries a tax and a commission as non-null doubles, parcelled back to back
 * with no flags.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class PayTransactionFees (
    val tax: Double,
    val commission: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayTransactionFees> {
        override fun createFromParcel(parcel: Parcel): PayTransactionFees {
            // Reads tax then commission, the order writeToParcel writes them, and a mismatched
            // order would silently swap the two values.
            return PayTransactionFees(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PayTransactionFees?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(tax)
        parcel.writeDouble(commission)
    }
}
