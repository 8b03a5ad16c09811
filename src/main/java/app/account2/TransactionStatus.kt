/*
 * Lists the states a transaction can take and makes each one Parcelable by writing its constant
 * name, which CREATOR turns back into the same constant.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable

enum class TransactionStatus: Parcelable{
    SUCCESS, // 0
    FAILED, // 1
    PENDING, // 2
    EXPIRED, // 3
    DISABLED, // 4
    ENABLED, // 5
    NO_OP, // 6
    DEVELOPING; // 7

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the name is written rather than the ordinal, reordering constants keeps old parcels
     * readable, but renaming one does not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<TransactionStatus> {

        override fun createFromParcel(parcel: Parcel): TransactionStatus {
            // valueOf throws on a name with no matching constant, and the !! throws if null was
            // read.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionStatus?> {
            return arrayOfNulls(size)
        }

    }
}
