/*
 * Represents one selectable package, with id, name, integer amount, currency and a selected flag,
 * as a list item that can be parceled. writeToParcel and createFromParcel handle the five fields
 * in one fixed order that mixes string and int slots, so both must change together.
 */
package app.payments.ui

import listitem.ListItem
import android.os.Parcel
import android.os.Parcelable

data class PackageOptionUI(
    val id: String?,
    val name: String?,
    val amount: Int,
    val currency: String?,
    var selected: Boolean = false
) : ListItem, Parcelable {

    override val viewType: ListItem.ListItemType = ListItem.ListItemType.ITEM

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(amount)
        dest.writeString(currency)
        // selected is written as 1 or 0 and restored as true for any nonzero int; it defaults to
        // false when the constructor omits it.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PackageOptionUI> {
        override fun createFromParcel(parcel: Parcel): PackageOptionUI {
            return PackageOptionUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PackageOptionUI?> {
            return arrayOfNulls(size)
        }
    }
}
