/*
 * Shows one end of a food order's route in an info card: the pick-up or delivery time as a title,
 * the matching address and, for deliveries, an optional note. The layout is inflated in init, and
 * bindFoodLocation then chooses origin or destination fields by stop type.
 */
package app.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R
import app.domain.ride.StopType
import app.helpers.formatTime
import app.helpers.setGone
import app.helpers.show
import com.gartara.domain.entity.order.Order
import kotlinx.android.synthetic.main.item_info.view.*

class FoodLocationView
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_info, this)
    }

    fun bindFoodLocation(food: Order.Food, stopType: StopType) {
        when(stopType){
            StopType.PICK_UP -> {
                // Pick-up uses pickedUpAt and the origin address, and always hides the extra line.
                infoTitle.text = resources.getString(R.string.vp_pick_up_at_format, food.pickedUpAt.formatTime(resources, false))
                infoDesc.text = food.origin.address
                infoAdditionalInfo.setGone()
            }
            StopType.DROP_OFF -> {
                infoTitle.text = resources.getString(R.string.vp_delivered_at_format, food.completedAt.formatTime(resources, false))
                infoDesc.text = food.destination.address
                val deliveryNote = food.foodOrder.deliveryNote

                // An empty delivery note hides the extra line; otherwise the line is shown and
                // filled. Every branch sets the extra line's visibility, so rebinding for either
                // stop type leaves it consistent.
                if (deliveryNote.isNotEmpty()) {
                    infoAdditionalInfo.show()
                    infoAdditionalInfo.text = deliveryNote
                } else {
                    infoAdditionalInfo.setGone()
                }
            }
        }
    }
}
