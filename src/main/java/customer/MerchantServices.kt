/*
 * A merchant service item that writes itself to a Parcel and is rebuilt by CREATOR, which must
 * read fields in the order they are written. Merchant nests these directly in its own parcel, so
 * any field change here shifts what Merchant reads next.
 */
package customer

import android.os.Parcel
import android.os.Parcelable

data class MerchantServices(
    val id: String?,
    val name: String?,
    val amount: String?,
    val displayName: String?,
    val isPrePaid: Boolean,
    val logoUrl: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(amount)
        dest.writeString(displayName)
        // The Boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (isPrePaid) 1 else 0)
        dest.writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantServices> {
        override fun createFromParcel(parcel: Parcel): MerchantServices {
            return MerchantServices(
                id = parcel.readString(),
                name = parcel.readString(),
                amount = parcel.readString(),
                displayName = parcel.readString(),
                isPrePaid = parcel.readInt() != 0,
                logoUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchantServices?> {
            return arrayOfNulls(size)
        }
    }
}
