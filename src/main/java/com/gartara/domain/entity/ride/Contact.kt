/*
 * A parcelable contact made of a name, a phone number and a same-user flag. Its equality and hash
 * depend on the same two fields, and it writes and reads the parcel in one fixed order.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

data class Contact(val name: String, val phoneNumber: String, val isSameUser: Boolean = false) :
    Parcelable {

    // Contacts are compared by name and phone number only; isSameUser is ignored.
    override fun equals(other: Any?): Boolean {
        // For a null argument the cast yields null, so null?.name == name compares null with a
        // non-null name and returns false.
        return if (other == null || other is Contact) {
            val contact = other as Contact?
            contact?.name == name && contact?.phoneNumber == phoneNumber
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal contacts always share a hash code.
        return 31 * name.hashCode() + phoneNumber.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        /**
         * Fields are read in the order writeToParcel writes them; a nonzero int restores
         * isSameUser as true.
         */
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.phoneNumber)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isSameUser) 1 else 0)
    }
}
