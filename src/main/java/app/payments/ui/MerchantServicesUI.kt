/*
 * Carries a merchant service's id, name and amount, all as nullable strings, as a list item that
 * can be written to and restored from a Parcel.
 */
package app.payments.ui

import listitem.ListItem
import android.os.Parcel
import android.os.Parcelable

data class MerchantServicesUI(val id: String?, val name: String?, val amount: String?) : ListItem,
    Parcelable {

    override val viewType: ListItem.ListItemType = ListItem.ListItemType.ITEM

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order id, name, amount must match the three reads in createFromParcel, because the
        // values are read back by position.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<MerchantServicesUI> {
        override fun createFromParcel(parcel: Parcel): MerchantServicesUI {
            return MerchantServicesUI(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchantServicesUI?> {
            return arrayOfNulls(size)
        }
    }
}
