/*
 * Home-screen card that summarizes a user's promo rewards. bind shows the total count and binds at
 * most the first two rewards into two PromoXRewardItem children. The second child is hidden when
 * there are fewer than two rewards. Each tier label is built from the reward's vehicle type and
 * subtype.
 */
package com.gartara.presentation.ui.customview.promo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.promo.PromoXRewards
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import app.helpers.show
import app.R.id as Ids
import app.R.layout as Layouts
import app.R.string as Strings

class PromoXRewardHomeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View?>()

    init {
        inflate(context, Layouts.viewPromoXRewardHome, this)
    }

    private fun View.findViewByIdCached(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Example: 3 rewards show the count "3" and bind the first two, and the third is never
     * displayed. With an empty list, this view's own visibility, count text and click listener are
     * left unchanged; only the second item is set to GONE.
     */
    fun bind(promoXRewards: List<PromoXRewards>, onItemTapped: () -> Unit) {
        if (promoXRewards.isNotEmpty()) {
            show()
            (findViewByIdCached(Ids.promoRewardsCountText) as MaterialTextView).text = promoXRewards.size.toString()
            (findViewByIdCached(Ids.promoRewardsCard) as CircularRevealCardView).setOnClickListener { onItemTapped() }
        }
        // Runs after bind has made the item visible, so the visibility set below decides the
        // second item's final state.
        promoXRewards.getOrNull(0)?.run {
            (findViewByIdCached(Ids.firstPromoRewardItem) as PromoXRewardItem)
                .bind(this.currentCount, this.targetCount, this.buildTierLabel())
        }
        promoXRewards.getOrNull(1)?.run {
            (findViewByIdCached(Ids.secondPromoRewardItem) as PromoXRewardItem)
                .bind(this.currentCount, this.targetCount, this.buildTierLabel())
        }
        (findViewByIdCached(Ids.secondPromoRewardItem) as PromoXRewardItem).visibility =
            if (promoXRewards.size > 1) View.VISIBLE else View.GONE
    }

    private fun PromoXRewards.buildTierLabel(): String {
        // The when is used as an expression, so it must cover every TierType; adding a new type
        // will not compile until it is handled here. Bike tiers and car comfort are wrapped in
        // format strings, while the others use tierName unchanged.
        val displayText = when(RideType.fromVehicleType(vehicleType).getTierType(vehicleSubtype)) {
            TierType.BIKE_STANDARD, TierType.BIKE_PREMIUM -> context.getString(Strings.bikeTierName, tierName)
            TierType.CAR_COMFORT -> context.getString(Strings.carTierName, tierName)
            TierType.CAR_STANDARD, TierType.CAR_XL, TierType.BIKE_EV-> tierName
        }
        // Every branch's text is then wrapped in the general tier-label string.
        return context.getString(Strings.promoRewardTierLabel, displayText)
    }
}
