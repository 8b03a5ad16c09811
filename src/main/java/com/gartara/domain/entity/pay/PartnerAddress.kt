/*
 * PartnerAddress parcels seven nullable strings in one fixed order, line1 through area, and reads
 * them back in that same order.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class PartnerAddress (
    val line1: String?,
    val line2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postal_code: String?,
    val area: String?
) : Parcelable {

    /**
     * No presence flags are needed here because writeString records null itself. When nested in
     * Partner, this runs right after Partner writes its flag of 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postal_code)
        parcel.writeString(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerAddress> {
        override fun createFromParcel(parcel: Parcel): PartnerAddress {
            // Argument order must match writeToParcel because the parcel has no field names, so
            // swapping two reads would swap, say, city and state.
            return PartnerAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
