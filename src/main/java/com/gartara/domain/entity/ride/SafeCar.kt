/*
 * Car driver record that extends SafeVehicle, using accountId as the vehicleId (an empty string
 * when it is null) and phone as the phone number, and crosses Android Parcels. writeToParcel and
 * the private Parcel constructor keep the same field order, with the nullable rating preceded by
 * an int flag. getVehicleName turns the subtype into a display label per RideType.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class SafeCar(
        val accountId: String?,
        override val driverUUID: String?,
        override val firstName: String,
        override val lastName: String,
        val imageUrl: String?,
        var rating: Double?,
        var carNumber: String?,
        val subtype: String?,
        val manufacturer: String,
        val model: String,
        val colour: String,
        val registrationNumber: String,
        val passengerSeatsCount: Int,
        val phone: String,
        val vehicleSubtype: String?
) : SafeVehicle(accountId ?: "", driverUUID, firstName, lastName, phone) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeCar> = object : Parcelable.Creator<SafeCar> {
            override fun createFromParcel(source: Parcel): SafeCar =
                    SafeCar(source)

            override fun newArray(size: Int): Array<SafeCar?> = arrayOfNulls(size)

        }
    }

    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readInt().takeUnless { 0 == it }?.let { source.readDouble() },
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(accountId)
        writeString(driverUUID)
        writeString(firstName)
        writeString(lastName)
        writeString(imageUrl)
        // Presence flag for the optional rating
        val rating = rating
        // Rating is a var, so it is copied into a local to let the null check smart-cast it.
        if (rating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(rating)
        }
        writeString(carNumber)
        writeString(subtype)
        writeString(manufacturer)
        writeString(model)
        writeString(colour)
        writeString(registrationNumber)
        writeInt(passengerSeatsCount)
        writeString(phone)
        writeString(vehicleSubtype)
    }

    /**
     * Returns null when vehicleSubtype is null. For example, BODA with "standard" gives "Saver",
     * CAR with "xl" gives "XL", and CAR with "comfort" gives "Comfort", with the first letter
     * upper-cased in the default locale.
     */
    fun getVehicleName(rideType: RideType): String? {
        return when (rideType) {
            RideType.CAR -> {
                when(vehicleSubtype) {
                    "xl" -> "XL"
                    else -> vehicleSubtype?.capitalize(Locale.getDefault())
                }
            }
            // Boda renames standard and premium; other subtypes fall back to the same capitalizing
            // as cars.
            RideType.BODA -> {
                when(vehicleSubtype) {
                    "standard" -> "Saver"
                    "premium" -> "Plus"
                    else -> vehicleSubtype?.capitalize(Locale.getDefault())
                }
            }
        }
    }
}
