/*
 * Carries a currency, a minimum and maximum payment, and a balance between Android components as a
 * Parcelable. Writing and reading must keep the same order: currency, min, max, balance.
 */
package payment2

import android.os.Parcel
import android.os.Parcelable

class PaymentLimits(
    val currency: String,
    var minValue: Double,
    var maxValue: Double,
    val balance: Double
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(minValue)
        parcel.writeDouble(maxValue)
        parcel.writeDouble(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Android framework finds it as the static field Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PaymentLimits> {
        override fun createFromParcel(parcel: Parcel): PaymentLimits {
            return PaymentLimits(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentLimits?> {
            return arrayOfNulls(size)
        }
    }
}
