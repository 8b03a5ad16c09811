/*
 * Defines two kinds of stop, each mapped to a string resource for display and a fixed lowercase
 * string for the API, and parceled by constant name.
 */
package app.domain.ride

import android.os.Parcel
import android.os.Parcelable
import app.R.string as StringRes

enum class StopType : Parcelable {

    DROP_OFF,
    PICK_UP;

    val labelResId: Int
        get() = when (this) {
            DROP_OFF -> StringRes.dropOffLabel
            PICK_UP -> StringRes.pickUpLabel
        }

    /**
     * The API string differs from name (DROP_OFF gives "dropoff"), so name cannot stand in for it.
     */
    val apiValue: String
        get() = when (this) {
            DROP_OFF -> "dropoff"
            PICK_UP -> "pickup"
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<StopType> {
        /**
         * Expects the name written by writeToParcel, not apiValue: "PICK_UP" round-trips, while
         * "pickup" would make valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): StopType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StopType?> {
            return arrayOfNulls(size)
        }

    }
}
