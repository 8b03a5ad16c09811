/*
 * Shows promo rewards in a list, with earned and pending rewards each placed under their own
 * header. It binds every reward row with tier, discount, progress and expiry text. submitPromos
 * builds a mixed list of header and reward states and hands it to the base adapter through
 * setItems. PromoItemBinder fills one row, switching colors and visible sections by earned status.
 * The layout, the binder and the placeholder settings reach the base adapter through the
 * overrides.
 */
package presentation.promo

import app.ui.stateadapter.StateAdapter
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.promo.PromoDiscount
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import app.helpers.formatRelativeDay
import app.helpers.setGone
import app.helpers.show
import promo.rewards.PromoRewardUi
import app.ui.state.TextObject
import app.ui.state.ViewState

class PromoAdapter : StateAdapter<PromoRewardUi>() {

    override fun itemLayout(): Int = R.layout.item_promo_up_v3
    override fun itemBinder(): (View, PromoRewardUi) -> Unit = PromoItemBinder
    override fun hasHeaderPlaceholder(): Boolean = false
    /**
     * The base adapter reads these settings: five placeholder rows and no header placeholder.
     */
    override fun placeholderCount(): Int = 5

    fun submitPromos(list: List<PromoRewardUi>) {
        val items = mutableListOf<ViewState>()
        // groupBy keeps input order inside each group, so rewards keep their given order under
        // their header. An empty list yields no groups, no headers and an empty item list.
        val groupedPromos = list.groupBy {
            it.isEarned
        }
        // Earned promos always come first, each group under its own header
        groupedPromos[true]?.let { earnedPromos ->
            resources()?.getString(R.string.earned_rewards_header)?.let {
                // The header is added only when resources and the string resolve. Without them,
                // the group's rewards are still listed, just with no header.
                items.add(
                    TextObject(
                        it,
                        ViewState.ViewType.HEADER2
                    )
                )
            }
            items.addAll(earnedPromos)
        }
        groupedPromos[false]?.let { pendingPromos ->
            resources()?.getString(R.string.pending_rewards_header)?.let {
                items.add(
                    TextObject(
                        it,
                        ViewState.ViewType.HEADER2
                    )
                )
            }
            items.addAll(pendingPromos)
        }
        // toList passes a copy, so the local mutable list is not shared with the adapter.
        setItems(items.toList())
    }

    private object PromoItemBinder : (View, PromoRewardUi) -> Unit {
        override fun invoke(view: View, item: PromoRewardUi) = bind(view, item)

        private fun bind(view: View, item: PromoRewardUi) {
            // The tier comes from the vehicle type refined by the subtype. The two bike tiers
            // below wrap the tier name in the bike format string. The car tiers and BIKE_EV show
            // the tier name as is.
            val type =
                RideType.fromVehicleType(item.vehicleType).getTierType(item.vehicleSubtype)
            val carTypeString = when (type) {
                TierType.BIKE_PREMIUM, TierType.BIKE_STANDARD ->
                    view.context.getString(R.string.bike_tier_format, item.tierName)
                TierType.CAR_STANDARD, TierType.CAR_XL, TierType.CAR_COMFORT, TierType.BIKE_EV -> item.tierName
            }
            // A percentage discount formats the percent, the currency and the max discount. A
            // value discount formats the currency and the amount. Because the when is used as an
            // expression, these two branches cover every discount kind.
            val discountedAmountString = when (item.promoDiscount) {
                is PromoDiscount.PercentageDiscount ->
                    view.context.getString(
                        R.string.percentage_discount_format,
                        item.promoDiscount.discountPercentage.toString(),
                        item.currency, item.promoDiscount.maxDiscount.toString()
                    )
                is PromoDiscount.ValueDiscount ->
                    view.context.getString(
                        R.string.value_discount_format, item.currency,
                        item.promoDiscount.discountValue.toString()
                    )
            }

            // Both branches set the card color and the visibility of the earned and progress
            // sections. Each bind therefore decides them fully, whatever the view showed before.
            if (item.isEarned) {
                val backgroundColor = ContextCompat.getColor(view.context, R.color.earned_reward_background)
                view.findViewById<CircularRevealLinearLayout>(R.id.earned_layout).show()
                view.findViewById<CircularRevealCardView>(R.id.reward_card).setCardBackgroundColor(
                    backgroundColor
                )
                view.findViewById<CircularRevealLinearLayout>(R.id.progress_layout).setGone()
                view.findViewById<MaterialTextView>(R.id.discount_text).text = discountedAmountString
            } else if (!item.isEarned) {
                val backgroundColor = ContextCompat.getColor(view.context, R.color.pending_reward_background)
                view.findViewById<CircularRevealLinearLayout>(R.id.earned_layout).setGone()
                // The remaining rides are target minus current count. For example, target 10 and
                // current 7 gives 3, shown together with the tier text.
                view.findViewById<MaterialTextView>(R.id.progress_text).text =
                    view.context.getString(
                        R.string.rides_remaining_format,
                        item.targetCount - item.currentCount,
                        carTypeString
                    )
                view.findViewById<CircularRevealCardView>(R.id.reward_card).setCardBackgroundColor(
                    backgroundColor
                )
                view.findViewById<CircularRevealLinearLayout>(R.id.progress_layout).show()
                // Pending percentage rewards wrap the already formatted discount in an extra label
                // string. Value discounts show it unchanged, as in the earned branch.
                view.findViewById<MaterialTextView>(R.id.discount_text).text = if (
                    item.promoDiscount is PromoDiscount.PercentageDiscount
                ) view.context.getString(R.string.percentage_discount_label, discountedAmountString) else
                    discountedAmountString
            }
            view.findViewById<MaterialTextView>(R.id.tier_text).text = carTypeString
            // The expiry text is set for both earned and pending rows, using relative-day
            // formatting with the expiry format string.
            view.findViewById<MaterialTextView>(R.id.expiry_text).text = item.expiryDate.formatRelativeDay(
                view.context.resources,
                view.context.getString(R.string.expiry_date_format)
            )
        }
    }
}
