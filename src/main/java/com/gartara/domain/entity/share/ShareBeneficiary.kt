/*
 * Holds a person a share can go to and moves it between Android parcels field by field. At
 * construction, including when rebuilt from a parcel, an empty agenda name is replaced by a masked
 * form of fullName. The two setters later adjust the mutable country flag and agenda name.
 */
package com.gartara.domain.entity.share

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.ride.Contact

data class ShareBeneficiary(
    val id: Int,
    val phoneNumber: String,
    val fullName: String,
    val countryCode: String,
    val photoUrl: String?,
    var isSameCountry: Boolean,
    var localAgendaName: String,
    var vehicleType: String?
) : Parcelable {

    /**
     * Not a constructor parameter, so it is left out of equals, hashCode and copy; it is written
     * last to the parcel.
     */
    var accountOid: String? = null

    init {
        if (localAgendaName.isEmpty()) {
            localAgendaName = maskFullName()
        }
    }

    private fun getSafeFirstChar(name: String): String {
        return if (name.isNotEmpty()) name[0].toString() else ""
    }

    /**
     * Keeps the first letter of the text before the first space and of the text after it, and
     * turns every other character into an asterisk, so "Ana Lopez" gives "A** L****".
     */
    private fun maskFullName(): String {
        val trimmedName = fullName.trim()

        val name = trimmedName.substringBefore(" ")
        val lastName = trimmedName.substringAfter(" ")

        var maskedName = getSafeFirstChar(name)
        var maskedLastName = getSafeFirstChar(lastName)

        // A name of length n adds n - 1 asterisks, and an empty name adds none.
        for (x in 0 until name.length - 1) {
            maskedName += "*"
        }
        for (x in 0 until lastName.length - 1) {
            maskedLastName += "*"
        }
        return "$maskedName $maskedLastName"
    }

    fun setIfIsSameCountry(countryCode: String) {
        // Compares without regard to case, so "us" matches "US".
        isSameCountry = countryCode.equals(this.countryCode, ignoreCase = true);
    }

    fun setLocalAgendaName(contact: Contact) {
        // Phone numbers must match exactly, and an empty contact name keeps the current agenda
        // name.
        if (contact.phoneNumber == phoneNumber){
            if(contact.name.isNotEmpty()) localAgendaName = contact.name
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareBeneficiary> {
        override fun createFromParcel(parcel: Parcel): ShareBeneficiary {

            // Reads in the order writeToParcel writes, so a null phone, name, country code or
            // agenda name throws here.
            return ShareBeneficiary(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            ).apply { accountOid = parcel.readString() }
        }

        override fun newArray(size: Int): Array<ShareBeneficiary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(phoneNumber)
        parcel.writeString(fullName)
        parcel.writeString(countryCode)
        parcel.writeString(photoUrl)
        // Written as 1 or 0 because it is read back with readInt.
        parcel.writeInt(if (isSameCountry) 1 else 0)
        parcel.writeString(localAgendaName)
        parcel.writeString(vehicleType)
        parcel.writeString(accountOid)
    }
}
