/*
 * Holds a bank's id, name and logo as a value type that Android can pass through a Parcel.
 * Equality and hashing combine all three fields, and CREATOR rebuilds an instance by reading them
 * back in the same order writeToParcel writes them.
 */
package bankaccount

import android.os.Parcel
import android.os.Parcelable

class Bank(
    val bankId: Long,
    val bankName: String?,
    val bankLogo: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        this === other
                || other is Bank
                && bankId == other.bankId
                && bankName == other.bankName
                && bankLogo == other.bankLogo

    override fun hashCode(): Int =
        (bankId.hashCode() * 31 + (bankName?.hashCode() ?: 0)) * 31 + (bankLogo?.hashCode() ?: 0)

    override fun toString(): String
        = "Bank(id=$bankId, name=$bankName, logo=$bankLogo)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this exact order: the long first, then the name, then the
        // logo. Reordering either side swaps or corrupts the fields.
        dest.writeLong(bankId)
        dest.writeString(bankName)
        dest.writeString(bankLogo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bank> = object : Parcelable.Creator<Bank> {
            override fun createFromParcel(source: Parcel): Bank
                    = Bank(source.readLong(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<Bank?> = arrayOfNulls(size)
        }
    }
}
