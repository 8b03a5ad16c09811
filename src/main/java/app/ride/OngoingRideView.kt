/*
 * A custom card view for an ongoing ride. It inflates its layout into itself and exposes the inner
 * views. bindTrip and bindAddresses fill those views, and clicks on the card are forwarded to a
 * callback supplied by the caller.
 */
package app.ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.loadImage
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class OngoingRideView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    /**
     * The lazy properties below look up children of this layout, so the layout has to be inflated
     * here before any of them is first read.
     */
    init {
        View.inflate(context, ResourceIds.view_ongoing_ride, this)
    }

    /**
     * Each lookup runs once on first access, and the result is cached for later reads.
     */
    val ongoingRideItemCard: CircularRevealCardView by lazy {
        findViewById(IdRes.ongoing_ride_item_card)
    }

    val driverImageView: ShapeableImageView by lazy {
        findViewById(IdRes.driver_image)
    }

    val tripTitleTextView: MaterialTextView by lazy {
        findViewById(IdRes.trip_title)
    }

    val driverNumberTextView: MaterialTextView by lazy {
        findViewById(IdRes.driver_number)
    }

    val pickUpAddressTextView: MaterialTextView by lazy {
        findViewById(IdRes.pick_up_address)
    }

    val dropOffAddressTextView: MaterialTextView by lazy {
        findViewById(IdRes.drop_off_address)
    }

    fun bindTrip(title: String, number: String, imageUrl: String) {
        tripTitleTextView.text = title
        driverNumberTextView.text = number
        // Passes the circular flag and the placeholder drawable id to the shared loadImage helper,
        // along with the URL.
        driverImageView.loadImage(
            url = imageUrl,
            isCircular = true,
            placeholder = DrawableIds.ic_driver_placeholder,
        )
    }

    fun bindAddresses(pickUpAddress: String, dropOffAddress: String) {
        pickUpAddressTextView.text = pickUpAddress
        dropOffAddressTextView.text = dropOffAddress
    }

    fun setOnClick(onClick: () -> Unit) {
        // Each call replaces any listener set earlier on the card, so only the latest callback
        // fires.
        ongoingRideItemCard.setOnClickListener {
            onClick()
        }
    }
}
