/*
 * Binds each SendDropOffDataHolder to the location item layout through data binding, showing its
 * address and order, and hands that same holder to onCancel when the item's container is tapped.
 */
package app.dropoff.di

import android.view.View
import app.databinding.br.ResourceIds
import app.databinding2.ItemLocationBinding
import app.send.state.SendDropOffDataHolder
import app.ui.stateadapter.PlaceholderAdapter

/**
 * Adapter for the location item
 * extends [PlaceholderAdapter]
 */
class LocationAdapter(val onCancel: (SendDropOffDataHolder) -> Unit) : PlaceholderAdapter<SendDropOffDataHolder>() {
    override fun itemLayout() = ResourceIds.itemLocationLayout

    override fun itemBinder(): (View, SendDropOffDataHolder) -> Unit = { v,e ->
        androidx.databinding.DataBindingUtil.bind<ItemLocationBinding>(v)?.apply {
            address = e.placeDetails.location.address
            order = e.order
            container.setOnClickListener {
                onCancel(e)
            }
        }
    }

}
