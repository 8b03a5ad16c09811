/*
 * Holds one partner as shown in a list, parcelable so it can pass between Android components, with
 * view-state flags for selection and view type. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them.
 */
package partner

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import app.ui.state.ViewState.ViewType as ItemViewType
import com.gartara.domain.entity.pay.PartnerAddress

data class PartnerUI(
    val id: String,
    val name: String,
    val isActive: Boolean,
    val imageUrl: String?,
    val till: String?,
    val phoneNumber: String,
    val address: PartnerAddress?
) : Parcelable, ViewState {

    /**
     * selected and viewType are declared outside the primary constructor. They are therefore not
     * parcelled, not part of equals or hashCode, and come back as false and ITEM after a parcel
     * round trip.
     */
    var selected: Boolean = false
    override var viewType: ItemViewType = ItemViewType.ITEM
    override val isEnabled: Boolean
        get() = selected

    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString() as String,
        parcel.readParcelable(PartnerUI::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(till)
        parcel.writeString(phoneNumber)
        parcel.writeParcelable(address, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerUI> {
        override fun createFromParcel(parcel: Parcel): PartnerUI {
            return PartnerUI(parcel)
        }

        override fun newArray(size: Int): Array<PartnerUI?> {
            return arrayOfNulls(size)
        }
    }
}
