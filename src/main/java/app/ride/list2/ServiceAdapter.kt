/*
 * Binds each OngoingRequestListItem to the image_label layout through data binding and forwards
 * row taps to onItemClick. The layout id and the binder are supplied to PlaceholderAdapter through
 * itemLayout and itemBinder.
 */
package app.ride.list2

import android.content.res.Resources
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding2.ImageLabelBinding
import app.ui.stateadapter.PlaceholderAdapter
import ride.request.OngoingRequestListItem

class ServiceAdapter (
        val onItemClick: (OngoingRequestListItem) -> Unit
) : PlaceholderAdapter<OngoingRequestListItem>() {

    @LayoutRes
    override fun itemLayout() = R.layout.image_label

    override fun itemBinder(): (View, OngoingRequestListItem) -> Unit =  {view: View, item: OngoingRequestListItem ->
        val binding = DataBindingUtil.bind<ImageLabelBinding>(view)
        binding?.run {
            // The driver number and trip texts are built from Resources, so all five fields are
            // skipped when resources is null; the click listener is still attached.
            resources?.run {
                setLabel(item.getDriverNumberText(this))
                setCaption(item.getTripText(this))
                setHint(item.driverUrl)
                setDetail(item.packageDetails)
                setValue(item.dropOff)
            }
            root.setOnClickListener { onItemClick(item) }
        }
    }

}
