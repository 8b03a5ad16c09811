/*
 * Lists the reasons a ride can end and makes them Parcelable by writing the constant's name and
 * reading it back with valueOf.
 */
package app.domain.ride

import android.os.Parcel
import android.os.Parcelable

enum class RideEndReason : Parcelable {
    NORMAL,
    NOT_DRIVER_FOUND,
    DRIVER_CANCELLED,
    ABORTED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<RideEndReason> {
        /**
         * The string read must not be null and must match a constant name, otherwise this throws.
         */
        override fun createFromParcel(parcel: Parcel): RideEndReason =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<RideEndReason?> =
            arrayOfNulls(size)
    }
}
