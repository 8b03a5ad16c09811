/*
 * Holds a merchant's identity, provider, bill category and optional services, and turns it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order. Services are nested through MerchantServices' own parcel code. A nullable
 * value is written as a 1/0 presence flag, followed by the value only when the flag is 1.
 */
package customer

import android.os.Parcel
import android.os.Parcelable

data class Merchant(
    val id: String?,
    val logo: String?,
    val name: String?,
    val provider: MerchantProvider?,
    val displayName: String?,
    val category: BillCategory?,
    val services: List<MerchantServices>? = null,
    val isPrePaid: Boolean? = null,
    val isEnabled: Boolean = true
) : Parcelable {

    /**
     * It is declared in the body, so it is left out of equals, hashCode, copy and the parcel
     * written below.
     */
    var details: TransferType? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(logo)
        dest.writeString(name)
        // Provider and category are written as enum names, so both must be non-null here or !!
        // throws; the reader restores them with valueOf.
        dest.writeString(provider!!.name)
        dest.writeString(displayName)
        dest.writeString(category!!.name)
        // Nullable values are preceded by a 1/0 flag telling whether they are present
        if (services != null) {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many to read; for example,
            // two services are written as 1, 2, then both entries.
            dest.writeInt(services.size)
            services.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (isPrePaid != null) {
            dest.writeInt(1)
            dest.writeInt(if (isPrePaid) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(
                id = parcel.readString(),
                logo = parcel.readString(),
                name = parcel.readString(),
                provider = MerchantProvider.valueOf(parcel.readString()!!),
                displayName = parcel.readString(),
                category = BillCategory.valueOf(parcel.readString()!!),
                services = if (parcel.readInt() != 0){
                    // This is read only when the preceding flag was nonzero, matching the write
                    // side.
                    val serviceCount = parcel.readInt()
                    val serviceArray = ArrayList<MerchantServices>(serviceCount)
                    for (i in 0 until serviceCount) {
                        serviceArray.add(MerchantServices.CREATOR.createFromParcel(parcel))
                    }
                    serviceArray
                } else null,
                isPrePaid = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                isEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
