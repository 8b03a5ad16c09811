/*
 * A card view for one route stop. bindDetails fills one or two text labels from a place, then
 * picks the stop icon from the place's selection state, the stop type and the service type.
 */
package app.ride

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.databinding2.TwoLabelCardBinding
import app.domain.ride.StopType
import app.helpers.setGone
import app.helpers.show
import app.place.mapping.PlaceItem
import com.gartara.domain.entity.configuration.KnownServiceTypes

class RouteView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    /**
     * The card is inflated and attached to this view at construction, so the findViewById lookups
     * below find its children.
     */
    private val binding: TwoLabelCardBinding =
        TwoLabelCardBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindIcon(
        place: PlaceItem,
        stop: StopType,
        serviceType: KnownServiceTypes,
    ) {
        // A selected place always gets the selected icon, whatever the stop or service type.
        if (place.isSelected) {
            findViewById<ImageView>(IdRes.route_icon).setImageDrawable(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    DrawableIds.ic_place_selected,
                )
            )
        } else {
            // Pick-ups use the default pin for every service, while drop-offs vary by service;
            // e.g. a FOOD drop-off gets the food pin and a RIDE one the default pin. Both whens
            // are exhaustive over their enums, so adding a value to either enum requires a new
            // branch here.
            val iconRes = when (stop) {
                StopType.PICK_UP -> DrawableIds.ic_pin_default
                StopType.DROP_OFF -> when (serviceType) {
                    KnownServiceTypes.RIDE -> DrawableIds.ic_pin_default
                    KnownServiceTypes.SEND -> DrawableIds.ic_pin_send
                    KnownServiceTypes.FOOD -> DrawableIds.ic_pin_food
                }
            }
            findViewById<ImageView>(IdRes.route_icon).setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes))
        }
    }

    fun bindDetails(place: PlaceItem, serviceType: KnownServiceTypes, stop: StopType) {
        // Without secondary text only the bottom label is shown, carrying the main text.
        if (place.secondaryText.isNullOrEmpty()) {
            findViewById<TextView>(IdRes.top_label).setGone()
            findViewById<TextView>(IdRes.bottom_label).text = place.mainText
        } else {
            // The top label is shown again here in case an earlier bind with no secondary text
            // left it gone.
            findViewById<TextView>(IdRes.top_label).show()
            findViewById<TextView>(IdRes.top_label).text = place.mainText
            findViewById<TextView>(IdRes.bottom_label).text = place.secondaryText
        }

        bindIcon(
            place = place,
            stop = stop,
            serviceType = serviceType,
        )
    }
}
