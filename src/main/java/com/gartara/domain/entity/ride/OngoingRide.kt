/*
 * A parcelable ongoing ride with an optional service and an optional location. The parcel holds
 * the service first, then a presence flag followed, only when the flag is 1, by the location's own
 * fields. createFromParcel has to read in exactly this order.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

data class OngoingRide(
    val currentService: Service? = null,
    val gartaRaLocation: GartaRaLocation? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currentService, flags)
        // A 1 flag comes before the location's fields and a lone 0 stands for null, so the reader
        // knows whether any location data follows.
        gartaRaLocation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OngoingRide> {
        override fun createFromParcel(parcel: Parcel): OngoingRide {
            return OngoingRide(
                parcel.readParcelable(OngoingRide::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { GartaRaLocation.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<OngoingRide?> {
            return arrayOfNulls(size)
        }
    }
}
