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
    override fun getLayoutRes() = R.layout.image_label

    /**
     * A view without a binding is skipped entirely, leaving it without text or a click listener.
     */
    override fun getBinder() =  {view: View, item: OngoingRequestListItem ->
        val binding = DataBindingUtil.a(view) as ImageLabelBinding?
        binding?.run {
            // Text is set only when resources are available; the click listener is attached
            // regardless.
            resources?.run {
                singleLabel = item.getDriverNumberText(this)
                caption = item.getTripText(this)
                hint = item.driverUrl
                detail = item.packageDetails
                value = item.dropOff
            }
            root.setOnClickListener { onItemClick(item) }
        }
    }

}
