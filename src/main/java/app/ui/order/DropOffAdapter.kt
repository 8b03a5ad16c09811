/*
 * Supplies drop-off stops to a placeholder-capable list adapter and defines the parcelable row
 * model it shows. The adapter names a row layout and a binder lambda that fills an inflated row
 * from one DropOffItem. DropOffItem carries a stop's status, location, position, receiver and
 * package text. It implements value equality by hand and writes and reads itself through a Parcel
 * in a fixed field order.
 */
package app.ui.order

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding2.TextDetailBinding
import app.helpers.sendDropOffStatusText
import app.ui.state.ViewState
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.SendDropOffStatus

class DropOffAdapter : PlaceholderAdapter<DropOffAdapter.DropOffItem>() {

    override fun itemLayout(): Int = R.layout.sec_item_detail

    /**
     * The binding is looked up on the given row view for each call, and the ?. skips all filling
     * when bind yields null.
     */
    override fun itemBinder(): (View, DropOffItem) -> Unit = { view, item ->
        DataBindingUtil.bind<TextDetailBinding>(view)?.apply {
            setPriority(item.order)
            setCaption(item.location.address)
            setHint(item.packageDetails)
            setSubtitle(item.instruction)
            // Every row is given a count of 1, whatever the item holds.
            setCount(1)
            setExpanded(item.sameAsBasic)
            // The title text comes from the status mapping helper rather than from a binding
            // variable.
            titleText.setText(item.status.sendDropOffStatusText())
        }
    }

    class DropOffItem(
        val status: SendDropOffStatus,
        val location: Location,
        val order: Int,
        private val receiver: Contact?,
        val packageDetails: String,
        val instruction: String?,
        val sameAsBasic: Boolean

    ) : Parcelable, ViewState {
        private val type: ViewState.ViewType = ViewState.ViewType.ITEM
        private var selected: Boolean = false
        /**
         * Every item reports the ITEM view type, taken from the private type field.
         */
        override val viewType: ViewState.ViewType get() = type
        override val isEnabled: Boolean get() = selected

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all seven constructor fields, including the private receiver. The private type
         * and selected fields are left out, matching hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DropOffItem) return false
            if (status != other.status) return false
            if (location != other.location) return false
            if (order != other.order) return false
            if (receiver != other.receiver) return false
            if (packageDetails != other.packageDetails) return false
            if (instruction != other.instruction) return false
            if (sameAsBasic != other.sameAsBasic) return false
            return true
        }


        /**
         * Combines the same fields as equals with the 31-multiplier scheme. A null receiver or
         * instruction contributes 0 and sameAsBasic contributes 1 or 0, so equal items hash
         * equally.
         */
        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + order
            result = 31 * result + (receiver?.hashCode() ?: 0)
            result = 31 * result + packageDetails.hashCode()
            result = 31 * result + (instruction?.hashCode() ?: 0)
            result = 31 * result + (if (sameAsBasic) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "CompletedSendDropOffUIDataHolder(status=" + status + ", location=" + location + ", order=" + order + ", receiver=" +
                    receiver + ", packageDetails=" + packageDetails + ", instruction=" + instruction + ", sameAsBasic=" + sameAsBasic + ")"
        }

        /**
         * The field order here must match createFromParcel exactly. Status is stored by enum name,
         * so a parcel holding a name no longer in SendDropOffStatus fails in valueOf. sameAsBasic
         * is stored as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status.name)
            parcel.writeParcelable(location, flags)
            parcel.writeInt(order)
            parcel.writeParcelable(receiver, flags)
            parcel.writeString(packageDetails)
            parcel.writeString(instruction)
            parcel.writeInt(if(sameAsBasic) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<DropOffItem> {
            /**
             * Reads fields in writeToParcel's order. Status, location and packageDetails are
             * asserted non-null with !!, so a parcel lacking them throws. Receiver and instruction
             * may come back null, and any nonzero int restores sameAsBasic as true.
             */
            override fun createFromParcel(parcel: Parcel): DropOffItem {
                return DropOffItem(
                    SendDropOffStatus.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Location>(DropOffItem::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readParcelable<Contact>(DropOffItem::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<DropOffItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
