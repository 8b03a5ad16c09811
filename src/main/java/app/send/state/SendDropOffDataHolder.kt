/*
 * Holds the editable details of one drop-off stop as an item-type ViewState. Equality and hashing
 * cover the six constructor fields, but not isEnabled or viewType. Every field except placeDetails
 * is mutable, so an instance's hash changes when it is edited.
 */
package app.send.state

import app.ui.state.ViewState
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.ride.Contact

/**
 * isSameAsBasic is derived once at construction: order 1 gives false and order 2 gives true.
 * Changing order later does not update it.
 */
class SendDropOffDataHolder(
    val placeDetails: PlaceDetails,
    var order: Int,
    var receiver: Contact? = null,
    var packageDetails: String = "",
    var instruction: String? = null,
    var isSameAsBasic: Boolean = order != 1
) : ViewState {
    override val viewType =
        ViewState.ViewType.ITEM
    /**
     * isEnabled is left out of equals and hashCode, so toggling it never changes equality.
     */
    override var isEnabled = true

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SendDropOffDataHolder) {
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        return if (placeDetails != other.placeDetails) {
            false
        } else if (order != other.order) {
            false
        } else if (receiver != other.receiver) {
            false
        } else if (packageDetails != other.packageDetails) {
            false
        } else if (instruction != other.instruction) {
            false
        } else {
            isSameAsBasic == other.isSameAsBasic
        }
    }

    override fun hashCode(): Int {
        var result = placeDetails.hashCode()
        result = 31 * result + order
        // A null receiver contributes 0, and the same applies to a null instruction below.
        result = 31 * result + if (receiver != null) receiver.hashCode() else 0
        result = 31 * result + packageDetails.hashCode()
        result = 31 * result + if (instruction != null) instruction.hashCode() else 0
        // Encodes the flag as 1 or 0 so it takes part in the 31-based hash.
        result = 31 * result + if (isSameAsBasic) 1 else 0
        return result
    }

    override fun toString(): String {
        // The flag is printed under the label sameAsBasic, not isSameAsBasic.
        return "SendDropOffDataHolder(placeDetails=$placeDetails, order=$order, receiver=$receiver, packageDetails=$packageDetails, instruction=$instruction, sameAsBasic=$isSameAsBasic)"
    }

}
