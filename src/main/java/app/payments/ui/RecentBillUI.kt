/*
 * Holds a recent bill for display in a list: numeric id and amount, a creation date, and nullable
 * text for currency, customer, display name and source. It is parceled field by field, with the
 * Date going through Java serialization and the other fields through int and string slots, and the
 * reads in createFromParcel mirror the writes.
 */
package app.payments.ui

import listitem.ListItem
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RecentBillUI(
    val id: Int,
    val amount: Int,
    val createdAt: Date?,
    val currency: String?,
    val customerId: String?,
    val displayName: String?,
    val source: String?
) : ListItem, Parcelable {

    override val viewType: ListItem.ListItemType = ListItem.ListItemType.ITEM

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(amount)
        // writeSerializable accepts a null Date, so a missing createdAt survives the round trip as
        // null.
        dest.writeSerializable(createdAt)
        dest.writeString(currency)
        dest.writeString(customerId)
        dest.writeString(displayName)
        dest.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<RecentBillUI> {
        override fun createFromParcel(parcel: Parcel): RecentBillUI {
            // The cast to Date? relies on the third slot holding the serialized Date from
            // writeToParcel; if the two orders drift apart, this read fails or returns the wrong
            // value.
            return RecentBillUI(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecentBillUI?> {
            return arrayOfNulls(size)
        }
    }
}
