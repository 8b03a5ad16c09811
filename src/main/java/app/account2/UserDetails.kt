/*
 * Holds a user's profile fields and makes them Parcelable. writeToParcel writes seven strings and
 * then the PIN flag, and CREATOR.createFromParcel reads them back into the constructor in the same
 * order. Parcel reads are positional, so adding, removing or reordering a field means changing
 * both methods together.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable

data class UserDetails (
    var id: String?,
    var firstName: String?,
    var lastName: String?,
    var phoneNumber: String?,
    var email: String?,
    val currentCity: String?,
    var accountType: String?,
    var protectedByPin: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so these nullable strings need no
        // presence marker.
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
        dest.writeString(email)
        dest.writeString(currentCity)
        dest.writeString(accountType)
        // The flag travels as the int 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (protectedByPin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserDetails(id=$id, firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, email=$email, currentCity=$currentCity, accountType=$accountType, protectedByPin=$protectedByPin)"
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {

        override fun createFromParcel(parcel: Parcel): UserDetails {
            // Kotlin evaluates arguments left to right, so each readString fills the slot matching
            // the write order: id, firstName, lastName, phoneNumber, email, currentCity,
            // accountType.
            return UserDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
