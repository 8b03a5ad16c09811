/*
 * Parcelable snapshot of a driver's location at a date for one trip, with an optional eta and a
 * service type. writeToParcel and the private Parcel constructor must keep the same field order:
 * id, location, date as a Serializable, an int presence flag followed by the eta only when
 * present, then service and tripId.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Eta
import com.gartara.domain.entity.place.Location
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class GartaRaLocation(
        val id: Int,
        val location: Location,
        val date: Date,
        val eta: Eta?,
        val service: KnownServiceTypes,
        val tripId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GartaRaLocation> = object : Parcelable.Creator<GartaRaLocation> {
            override fun createFromParcel(source: Parcel): GartaRaLocation =
                    GartaRaLocation(source)

            override fun newArray(size: Int): Array<GartaRaLocation?> = arrayOfNulls(size)

        }
    }

    /**
     * Location and Eta are rebuilt through parcelableCreator, matching the writeToParcel calls
     * made on them when writing.
     */
    private constructor(source: Parcel) : this(
            source.readInt(),
            parcelableCreator<Location>().createFromParcel(source),
            source.readSerializable() as Date,
            if (source.readInt() == 0) null else parcelableCreator<Eta>().createFromParcel(source),
            KnownServiceTypes.CREATOR.createFromParcel(source),
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        location.writeToParcel(this, flags)
        // The date is cast back with as Date on reading, which throws if the parcel holds another
        // type at this position.
        writeSerializable(date)
        // Presence flag for the optional eta
        val eta = eta
        // The local copy above lets the null check smart-cast eta to non-null.
        if (eta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            eta.writeToParcel(this, flags)
        }
        service.writeToParcel(this, flags)
        writeString(tripId)
    }
}
