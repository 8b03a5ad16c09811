/*
 * Carries two optional integer promo values and a cashless-only flag, and makes them Parcelable so
 * they can pass between Android components. A private constructor reads a Parcel back,
 * `writeToParcel` writes one, and `CREATOR` calls the constructor when unparcelling.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

data class PromoCode(
    var nextPromoAmountOff: Int? = null,
    var nextPromoPercentageOff: Int? = null,
    var cashlessOnly: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the order `writeToParcel` writes them. Each nullable Int is a presence flag
     * (0 means null) followed by its value only when present. For example, a null amount and a 10
     * percent discount read as 0, then 1, 10, then the cashless flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt() != 0
    )

    /**
     * This write order must match the private constructor, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        nextPromoAmountOff?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        nextPromoPercentageOff?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeInt(if (cashlessOnly) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoCode> {
            override fun createFromParcel(parcel: Parcel): PromoCode {
                return PromoCode(parcel)
            }

            override fun newArray(size: Int): Array<PromoCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
