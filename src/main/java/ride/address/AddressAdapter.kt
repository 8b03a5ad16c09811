/*
 * Fills an address row through data binding with the address, its order and a pickup flag, and
 * sets the label from the address type. buildLabel picks the pickup or destination abbreviation,
 * or for a STEP the stop string filled with the order, so order 2 gives the stop format with "2".
 */
package ride.address

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.AddressItemBinding
import app.R
import app.ui.stateadapter.PlaceholderAdapter

class AddressAdapter : PlaceholderAdapter<SearchOrderedAddress>() {

    override fun itemLayout(): Int = R.layout.address_item

    override fun itemBinder(): ((View, SearchOrderedAddress) -> Unit) = { v, data ->
        DataBindingUtil.bind<AddressItemBinding>(v)?.apply {
            address = data.address
            order = data.order
            isPickup = data.addressType == AddressType.PICKUP
            label.text = buildLabel(data)
        }
    }

    /**
     * Gives null whenever resources is null, because every branch uses resources?.
     */
    private fun buildLabel(data: SearchOrderedAddress): CharSequence? {
        return when (data.addressType) {
            AddressType.PICKUP ->
                resources?.getString(R.string.pickup_abr)
            AddressType.STEP ->
                resources?.getString(R.string.stop, data.order.toString())
            AddressType.DESTINATION ->
                resources?.getString(R.string.destination_abr)
        }
    }
}
