/*
 * Parcelable pair of country code and phone number, passed between Android components.
 */
package deposit.model

import android.os.Parcel
import android.os.Parcelable

data class OTPDataHolder(
    val countryCode: String?,
    val phoneNumber: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<OTPDataHolder> {
        /**
         * Reads in write order, country code first and then phone number; reordering either side
         * swaps the two values.
         */
        override fun createFromParcel(parcel: Parcel): OTPDataHolder = OTPDataHolder(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OTPDataHolder?> = arrayOfNulls(size)
    }
}
