/*
 * Describes a wallet whose fields are all nullable and makes it Parcelable. Strings are written
 * directly, while each nullable number, enum and boolean is preceded by an int presence marker: 1
 * followed by the value, or 0 on its own. createFromParcel reads each marker and reads a value
 * only when the marker is nonzero, so the write and read sequences must match field for field.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable

data class UserWallet(
    val id: Int?,
    val denariusWalletId: String?,
    val balance: Double?,
    val currency: String?,
    val type: WalletModelType?,
    val isDefault: Boolean?,
    val blockedWallet: Double?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else dest.writeInt(0)

        dest.writeString(denariusWalletId)

        if (balance != null) {
            dest.writeInt(1)
            dest.writeDouble(balance)
        } else dest.writeInt(0)

        dest.writeString(currency)

        if (type != null) {
            dest.writeInt(1)
            // The type is stored as its name and restored with WalletModelType.valueOf, not
            // through WalletModelType's own Parcelable methods.
            dest.writeString(type.name)
        } else dest.writeInt(0)

        if (isDefault != null) {
            dest.writeInt(1)
            // isDefault takes two ints: the presence marker, then 1 or 0 for the value itself.
            dest.writeInt(if (isDefault) 1 else 0)
        } else dest.writeInt(0)

        if (blockedWallet != null) {
            dest.writeInt(1)
            dest.writeDouble(blockedWallet)
        } else dest.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserWallet(id=$id, denariusWalletId=$denariusWalletId, balance=$balance, currency=$currency, type=$type, isDefault=$isDefault, blockedWallet=$blockedWallet)"
    }

    companion object CREATOR: Parcelable.Creator<UserWallet> {

        override fun createFromParcel(parcel: Parcel): UserWallet {
            // Example: id null and balance 12.5 are written as 0, then the id string, then 1 and
            // 12.5. On reading, the 0 makes takeIf yield null and no id int is consumed,
            // readString gets the string, then the 1 leads to readDouble returning 12.5.
            return UserWallet(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { WalletModelType.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            )
        }

        override fun newArray(size: Int): Array<UserWallet?> {
            return arrayOfNulls(size)
        }
    }
}
