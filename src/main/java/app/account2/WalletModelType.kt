/*
 * Names the wallet kinds CREDIT, CASH and LOAN and parcels each by its constant name.
 * createFromParcel maps the name back with valueOf, which throws on a null or unknown name.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable

enum class WalletModelType : Parcelable {
    CREDIT, CASH, LOAN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WalletModelType> {
        override fun createFromParcel(parcel: Parcel): WalletModelType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WalletModelType?> {
            return arrayOfNulls(size)
        }
    }
}
