/*
 * Pairs a Bank with an account name and number, and makes the whole account Parcelable by writing
 * the nested Bank inline before its own two strings. isSelected is mutable selection state that is
 * left out of equality, hashing and the parcel, so a rebuilt account starts unselected.
 */
package bankaccount

import android.os.Parcel
import android.os.Parcelable

class BankAccount(
    val bank: Bank,
    val accountName: String?,
    val accountNumber: String?
) : Parcelable {

    var isSelected: Boolean = false

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        this === other
                || other is BankAccount
                && bank == other.bank
                && accountName == other.accountName
                && accountNumber == other.accountNumber

    override fun hashCode(): Int =
        (bank.hashCode() * 31 + (accountName?.hashCode() ?: 0)) * 31 + (accountNumber?.hashCode() ?: 0)

    override fun toString(): String
        = "Account(bank=$bank, name=$accountName, number=$accountNumber)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The bank is written inline rather than with writeParcelable, so no class name goes into
        // the parcel. CREATOR reads it back directly with Bank.CREATOR before the two strings.
        bank.writeToParcel(dest, 0)
        dest.writeString(accountName)
        dest.writeString(accountNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccount> = object : Parcelable.Creator<BankAccount> {
            override fun createFromParcel(source: Parcel): BankAccount
                    = BankAccount(Bank.CREATOR.createFromParcel(source), source.readString(), source.readString())
            override fun newArray(size: Int): Array<BankAccount?> = arrayOfNulls(size)
        }
    }
}
