/*
 * Row state for one address in an ordered route list, shown by AddressAdapter as a ViewState.
 * Equality and hashCode use only addressType, address and order, so the private view type and
 * selection flags never affect comparison or hashing.
 */
package ride.address

import app.ui.state.ViewState

class SearchOrderedAddress(
    val addressType: AddressType,
    val address: String,
    val order: Int
) : ViewState {

    private var type = ViewState.ViewType.ITEM

    private var selected = false

    override val viewType: ViewState.ViewType get() = type

    /**
     * Reports the private selected flag, which starts false.
     */
    override val isEnabled: Boolean get() = selected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOrderedAddress) return false

        if (addressType != other.addressType) return false
        if (address != other.address) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = addressType.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + order
        return result
    }

    override fun toString(): String {
        return "SearchOrderedAddresses(addressType=$addressType, address=$address, order=$order)"
    }
}
