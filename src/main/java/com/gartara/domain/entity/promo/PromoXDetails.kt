/*
 * PromoXDetails holds the terms behind a promo: a discount value or percentage, a cap, use and
 * target counts, expiry, service and vehicle filters, type and a cashless flag. It writes these to
 * an Android Parcel and reads them back. Parcel reads are positional, so createFromParcel must
 * read fields in exactly the order writeToParcel writes them. Each nullable Int is written as a
 * 0/1 presence flag, followed by the value only when it is present.
 */
package com.gartara.domain.entity.promo

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class PromoXDetails(
    val id: String?,
    val value: Int?,
    val discountPercentage: Int?,
    val maxDiscountAmount: Int?,
    /**
     * How many times the promo has been used
     */
    val useCount: Int,
    val expiryDate: Date,
    val userUUID: String?,
    /**
     * How many do you need to achieve
     */
    val targetCount: Int,
    val serviceTypeName: String?,
    val vehicleType: String?,
    val vehicleSubtype: String?,
    val promoType: Promo.Type,
    val cashlessOnly : Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }

        if (discountPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountPercentage)
        }

        if (maxDiscountAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDiscountAmount)
        }

        dest.writeInt(useCount)
        // The Date is written through Java serialization, and the read side casts it back to Date.
        dest.writeSerializable(expiryDate)
        dest.writeString(userUUID)
        dest.writeInt(targetCount)
        dest.writeString(serviceTypeName)
        dest.writeString(vehicleType)
        dest.writeString(vehicleSubtype)
        // The enum is sent by its name; valueOf throws on read if that name is not a Promo.Type
        // constant.
        dest.writeString(promoType.name)
        // Any nonzero int read back becomes true.
        dest.writeInt(if (cashlessOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoXDetails> {
        override fun createFromParcel(parcel: Parcel): PromoXDetails {
            // Named arguments are evaluated in the order they are written, which matches the write
            // order. A flag of 0 skips reading the value, so a null value takes up only one int.
            return PromoXDetails(
                id = parcel.readString(),
                value = if (parcel.readInt() == 0) null else parcel.readInt(),
                discountPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxDiscountAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
                useCount = parcel.readInt(),
                expiryDate = parcel.readSerializable() as Date,
                userUUID = parcel.readString(),
                targetCount = parcel.readInt(),
                serviceTypeName = parcel.readString(),
                vehicleType = parcel.readString(),
                vehicleSubtype = parcel.readString(),
                promoType = Promo.Type.valueOf(parcel.readString()!!),
                cashlessOnly = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromoXDetails?> {
            return arrayOfNulls(size)
        }
    }
}
