/*
 * PromoX tracks a promo's progress toward a target, decides whether it is valid, in progress,
 * achieved and usable for a given payment type, and writes itself to and reads itself from an
 * Android Parcel. isInProgress and isAchieved both require isValid (a positive target plus a
 * positive discount value or percentage) and isAvailable. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.gartara.domain.entity.promo

import android.os.Parcel
import android.os.Parcelable

data class PromoX(
    val target: Int,
    val current : Int,
    val promotionName : String,
    val promoCodeEnabled : Boolean,
    val promoXDetails: PromoXDetails?
) : Parcelable {
    fun inProgress(): Boolean {
        // A target of zero or below never counts; target 5 with current 3 is in progress, current
        // 5 is not.
        return target > 0 && target > current
    }

    fun achieved(): Boolean {
        // This means 1 <= target <= current; target 5 with current 7 counts only when
        // promoCodeEnabled is true.
        return (target in 1..current) && promoCodeEnabled
    }

    fun isValid() : Boolean {
        return target > 0 && (validDiscountValue() || validDiscountPercentage())
    }

    fun isInProgress(cashPayment: Boolean) = isValid() && inProgress() && isAvailable(cashPayment)
    fun isAchieved(cashPayment: Boolean) = isValid() && achieved() && isAvailable(cashPayment)

    // A cash payment needs details that allow non-cashless use
    fun isAvailable(cashPayment: Boolean): Boolean {
        // A non-cash payment always passes, since !(false && x) is true.
        val cashlessOnly = promoXDetails?.cashlessOnly ?: true
        return !(cashPayment && cashlessOnly)
    }

    fun validDiscountPercentage() = (promoXDetails?.discountPercentage ?: 0) > 0
    fun validDiscountValue() = (promoXDetails?.value ?: 0) > 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(target)
        dest.writeInt(current)
        dest.writeString(promotionName)
        dest.writeInt(if (promoCodeEnabled) 1 else 0)
        // A 0/1 flag comes before the details so that createFromParcel knows whether to read them.
        if (promoXDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promoXDetails.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PromoX> {
        override fun createFromParcel(parcel: Parcel) = PromoX(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PromoXDetails.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<PromoX?> {
            return arrayOfNulls(size)
        }

    }
}
