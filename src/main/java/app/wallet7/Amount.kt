/*
 * Makes a monetary amount Parcelable by hand; writeToParcel and AmountCreator must keep the same
 * field order: value, currency, then enabled stored as 1 or 0.
 */
package app.wallet7

import android.os.Parcel
import android.os.Parcelable

data class Amount(val value: Double, val currency: String, var enabled: Boolean): Parcelable {
    /**
     * Declared outside the constructor, so it is not written to the parcel and is false again
     * after unparceling.
     */
    var pending: Boolean = false
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeString(currency)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = AmountCreator()
    }

    class AmountCreator: Parcelable.Creator<Amount> {
        override fun createFromParcel(source: Parcel): Amount = Amount(source.readDouble(), source.readString()!!, source.readInt() != 0)
        override fun newArray(size: Int): Array<out Amount?> = arrayOfNulls(size)
    }
}
