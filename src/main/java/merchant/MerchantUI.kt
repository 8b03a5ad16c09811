/*
 * Holds a merchant's display data as a list item that can pass through Android Parcels.
 * writeToParcel writes the constructor fields in declaration order, and CREATOR reads them back in
 * exactly that order, so the two must change together. The nullable list and the nullable Boolean
 * are each preceded by a presence flag, so null can be told apart from empty or false.
 */
package merchant

import android.os.Parcel
import android.os.Parcelable
import listitem.ListItem
import customer.BillCategory
import customer.MerchantProvider
import customer.MerchantServices
import customer.TransferType

data class MerchantUI(
    val id: String?,
    val name: String?,
    val provider: MerchantProvider,
    val displayName: String?,
    val logo: String?,
    val category: BillCategory,
    val services: List<MerchantServices>?,
    val isPrePaid: Boolean?,
    val isEnabled: Boolean
) : Parcelable, ListItem {

    override val viewType = ListItem.ListItemType.ITEM
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy. It is also
     * not written to the parcel, so it is null after recreation.
     */
    var detail: TransferType? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // Enums are stored by name and read back with enumValueOf, which throws on an unknown
            // name.
            writeString(provider.name)
            writeString(displayName)
            writeString(logo)
            writeString(category.name)
            // Writes 1, then the size, then each entry, or just 0 for null; two services give 1, 2
            // and then both entries.
            services?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { service -> service.writeToParcel(this, 0) }
            } ?: writeInt(0)
            // Writes 1 followed by 1 or 0 for true or false, or a single 0 for null.
            isPrePaid?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        fun buildLogoUrl(name: String) =
            "https://static.example/images/bill_merchants/$name.png"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantUI> {
            override fun createFromParcel(parcel: Parcel): MerchantUI {
                return MerchantUI(
                    parcel.readString(),
                    parcel.readString(),
                    enumValueOf<MerchantProvider>(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    enumValueOf<BillCategory>(parcel.readString()!!),
                    with(parcel) {
                        // Mirrors the presence flag and size written by writeToParcel and reads
                        // exactly size entries.
                        if (readInt() != 0) {
                            val size = readInt()
                            val list = mutableListOf<MerchantServices>()
                            var current = 0
                            while (current != size) {
                                list.add(MerchantServices.CREATOR.createFromParcel(this))
                                current++
                            }
                            list
                        } else null
                    },
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MerchantUI?> {
                return arrayOfNulls<MerchantUI>(size)
            }
        }
    }
}
