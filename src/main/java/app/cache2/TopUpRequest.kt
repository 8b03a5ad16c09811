/*
 * Holds the details of one top-up request and lets Android pass it between components as a
 * Parcelable. Only the id is readable from outside; the other four fields are private.
 */
package app.cache2

import android.os.Parcel
import android.os.Parcelable

class TopUpRequest(
    private val amount: String?,
    private val phone: String?,
    private val currency: String?,
    private val countryIsoCode: String?,
    val id: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in this exact order, and createFromParcel reads them back in the same
        // order. Adding or reordering a field means changing both places.
        dest.run {
            writeString(amount)
            writeString(phone)
            writeString(currency)
            writeString(countryIsoCode)
            writeString(id)
        }
    }

    /**
     * The companion must be named CREATOR, because Android looks up that field when it rebuilds
     * the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TopUpRequest> {
        override fun createFromParcel(parcel: Parcel): TopUpRequest {
            return TopUpRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopUpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
