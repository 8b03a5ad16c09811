/*
 * Deposit summary of currency, amount, number, fees and country ISO code, carried as a Parcelable.
 */
package deposit.model

import android.os.Parcel
import android.os.Parcelable

data class SummaryDataHolder (
    val currency: String? = "UGX",
    val depositAmount: Double = 0.0,
    val moneyMobileNumber: String? = "",
    var telecomProcessingFees: Double = 0.0,
    var countryIsoCode: String? = ""
): Parcelable {

    /**
     * Fields are written in constructor order, alternating strings and doubles; createFromParcel
     * must read the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(depositAmount)
        parcel.writeString(moneyMobileNumber)
        parcel.writeDouble(telecomProcessingFees)
        parcel.writeString(countryIsoCode)
    }
    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<SummaryDataHolder> {
        /**
         * Positional reads match the write order; any mismatch corrupts every following field.
         */
        override fun createFromParcel(parcel: Parcel): SummaryDataHolder = SummaryDataHolder(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SummaryDataHolder?> = arrayOfNulls(size)
    }
}
