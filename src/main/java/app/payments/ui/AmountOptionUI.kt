/*
 * Holds one selectable amount for a list, with a currency and selection and enabled flags, and
 * round-trips through an Android Parcel. writeToParcel and createFromParcel must handle the four
 * fields in the same order, since a Parcel stores no field names.
 */
package app.payments.ui

import listitem.ListItem
import android.os.Parcel
import android.os.Parcelable

data class AmountOptionUI(
    val amount: Int,
    val currency: String?,
    var selected: Boolean,
    var isEnabled: Boolean = true
) : ListItem, Parcelable {

    override val viewType: ListItem.ListItemType = ListItem.ListItemType.ITEM

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(currency)
        // Booleans are stored as ints, 1 for true and 0 for false; on reading, any nonzero int
        // becomes true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AmountOptionUI> {
        override fun createFromParcel(parcel: Parcel): AmountOptionUI {
            return AmountOptionUI(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AmountOptionUI?> {
            return arrayOfNulls(size)
        }
    }
}
