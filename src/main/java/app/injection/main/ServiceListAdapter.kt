/*
 * Lists a user's orders using StateAdapter's item, header and footer layouts plus six placeholder
 * rows. setItemsWithHeader adds a plural count header before the orders, but only when the adapter
 * is empty. ItemBinder fills each order row: an icon and title chosen by service type and tier,
 * the request date, price details unless the order is ongoing, and a click target only for visible
 * orders. The subtype text comes from the returnSubtype function supplied by the caller.
 */
package app.injection.main

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.TierType
import app.helpers.formatAmount
import app.helpers.formatTimestampWithDay
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import order.OrderUi
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.plurals as PluralsIds
import app.R.layout as ResourceIds
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.StateAdapter

class ServiceListAdapter(
    private val returnSubtype: (String?, String?, KnownServiceTypes) -> String?,
    private val onItemClick: (order: OrderUi) -> Unit
) :
    StateAdapter<OrderUi>() {

    override fun itemLayout() = ResourceIds.itemService

    override fun headerLayout() = ResourceIds.itemServiceHeader

    override fun footerLayout() = ResourceIds.itemServiceFooter

    override fun hasHeaderPlaceholder(): Boolean = true

    /**
     * Six placeholder rows are shown while data is loading.
     */
    override fun placeholderCount() = 6

    override fun itemBinder(): (View, OrderUi) -> Unit = ItemBinder(returnSubtype,onItemClick)

    fun setItemsWithHeader(
        orders: List<OrderUi>
    ) {
        val viewItems = mutableListOf<ViewState>()

        // The header is added only when the adapter currently holds no items, so later calls that
        // add pages do not insert a second header. The count is this batch's size: a first call
        // with 12 orders uses the plural form for 12.
        if (orders.isNotEmpty() && currentItems().isEmpty()) {
            // If resources() gives null, no header is added and the orders are set alone.
            val listHeaderString = resources()?.getQuantityString(PluralsIds.ordersHeader, orders.size)
            listHeaderString?.let { text ->
                val serviceTypeHeader = TextObject(text).apply {
                    isEnabled = false
                }
                viewItems.add(serviceTypeHeader)
            }
        }
        // Orders are added even when the list is empty, so setItems is still called with an empty
        // list.
        viewItems.addAll(orders)

        setItems(viewItems)
    }

    private class ItemBinder(private val returnSubtype: (String?, String?, KnownServiceTypes) -> String?, private val listener: (order: OrderUi) -> Unit) :
        (View, OrderUi) -> Unit {
        /**
         * The adapter calls the binder as a plain function, and invoke hands each call to bind.
         */
        override fun invoke(view: View, item: OrderUi) {
            bind(view, item)
        }

        private fun bind(itemView: View, order: OrderUi) {
            val vehicleSubtype =
                returnSubtype(
                    order.tierType.rideType.vehicleType,
                    order.tierType.vehicleSubtype,
                    order.serviceType
                )

            // This when is an expression with no else branch, so it must cover every service type
            // and every tier. A new enum value will not compile until it is mapped here. For
            // example, RIDE with CAR_XL gives the car icon and "name • subtype", while BIKE_EV
            // shows only the subtype without the name.
            fun getPair() = when (order.serviceType) {
                KnownServiceTypes.RIDE -> when (order.tierType) {
                    TierType.CAR_STANDARD,
                    TierType.CAR_XL,
                    TierType.CAR_COMFORT -> Pair(
                        DrawableIds.carIcon,
                        "${order.name} • $vehicleSubtype"
                    )
                    TierType.BIKE_PREMIUM,
                    TierType.BIKE_STANDARD -> Pair(
                        DrawableIds.bikeIcon,
                        "${order.name} • $vehicleSubtype"
                    )
                    TierType.BIKE_EV -> Pair(DrawableIds.electricBikeIcon, vehicleSubtype)
                }
                KnownServiceTypes.SEND -> Pair(DrawableIds.sendIcon, "${order.name} • $vehicleSubtype")
                KnownServiceTypes.FOOD -> Pair(DrawableIds.foodIcon, "${order.name} • $vehicleSubtype")
            }

            val itemViewPair = getPair()

            itemView.apply {
                findViewById<ImageView>(IdRes.serviceIcon).setImageResource(itemViewPair.first)
                findViewById<TextView>(IdRes.serviceTitle).text = itemViewPair.second

                val formattedDate = order.requestedAt.formatTimestampWithDay(this.resources)
                findViewById<TextView>(IdRes.serviceDate).text = formattedDate

                // Rows are reused, so both branches set visibility explicitly. An ongoing order
                // hides the payment method, amount and currency; any other order shows all three
                // again.
                if (order.isOngoing) {
                    findViewById<TextView>(IdRes.paymentMethod).setGone()
                    findViewById<TextView>(IdRes.amount).setGone()
                    findViewById<TextView>(IdRes.currency).setGone()
                } else {
                    findViewById<TextView>(IdRes.amount).show()
                    findViewById<TextView>(IdRes.currency).show()
                    order.amount?.let {
                        // The amount is converted to a Double before formatAmount, and the
                        // currency is set together with it.
                        findViewById<TextView>(IdRes.amount).text = it.toDouble().formatAmount()
                        findViewById<TextView>(IdRes.currency).text = order.currency
                    }
                    findViewById<TextView>(IdRes.paymentMethod).text = order.paymentMethod
                    findViewById<TextView>(IdRes.paymentMethod).show()
                }
                // Only visible orders get a click listener, the details arrow and a touch-feedback
                // background. Other rows have the listener removed and the background cleared, so
                // a reused row does not keep the previous order's handler.
                if (order.isVisible){
                    setThrottledClickListener { listener(order) }
                    findViewById<ImageView>(IdRes.detailsArrow).show()
                    // This resolves the theme's selectableItemBackground attribute to a drawable
                    // resource id. Passing true follows references through to the final resource.
                    val attrs1 = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        attrs1,
                        true
                    )
                    findViewById<ConstraintLayout>(IdRes.serviceItemLayout).setBackgroundResource(attrs1.resourceId)
                } else {
                    findViewById<ImageView>(IdRes.detailsArrow).setGone()
                    setThrottledClickListener(action = null)
                    findViewById<ConstraintLayout>(IdRes.serviceItemLayout).background = null
                }
            }
        }
    }

}
