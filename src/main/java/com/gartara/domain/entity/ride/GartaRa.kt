/*
 * Driver record that extends SafeVehicle, passing its numeric id as the string vehicleId, and
 * crosses Android Parcels. writeToParcel writes the ten fields in a fixed order, and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so both sides
 * must change together.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

data class GartaRa(
        val id: Int,
        override val driverUUID: String?,
        override val firstName: String,
        override val lastName: String,
        override val phoneNumber: String,
        val photoUrl: String?,
        var sbNumber: Int,
        var rating: Double,
        val vehicleSubtype: String?,
        val isBoda: Boolean
) : SafeVehicle(id.toString(), driverUUID, firstName, lastName, phoneNumber) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GartaRa> = object : Parcelable.Creator<GartaRa> {
            override fun createFromParcel(source: Parcel): GartaRa =
                    GartaRa(source)

            override fun newArray(size: Int): Array<GartaRa?> = arrayOfNulls(size)

        }
    }

    /**
     * Name and phone fields are read with !!, so a parcel carrying null in those positions throws
     * when read.
     */
    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readInt(),
            source.readDouble(),
            source.readString(),
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(driverUUID)
        writeString(firstName)
        writeString(lastName)
        writeString(phoneNumber)
        writeString(photoUrl)
        writeInt(sbNumber)
        writeDouble(rating)
        writeString(vehicleSubtype)
        // The Boolean is stored as 1 or 0 to match the readInt() != 0 check on the reading side.
        writeInt((if (isBoda) 1 else 0).toInt())
    }
}
