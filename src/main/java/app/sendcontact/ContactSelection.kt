/*
 * Carries a contact's name, phone and StopType mode across a Parcel. writeToParcel writes name,
 * phone, then mode, and the creator reads them back in that same order, so the two must change
 * together.
 */
package app.sendcontact

import android.os.Parcel
import android.os.Parcelable
import app.domain.ride.StopType

class ContactSelection(val name: String, val phone: String, val mode: StopType) : Parcelable {
    class ContactSelectionCreator : Parcelable.Creator<ContactSelection> {
        override fun createFromParcel(source: Parcel): ContactSelection {
            return ContactSelection(
                source.readString()!!,
                source.readString()!!,
                StopType.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ContactSelection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        mode.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactSelection> = ContactSelectionCreator()
    }

}
