/*
 * Shows the progress of one promo reward. When the goal is not yet reached, it shows a card with
 * the remaining count and pending-coloured status text. When it is reached, it shows a completed
 * card and completed-coloured text. The tier label is always updated, and the view is made visible
 * on each bind.
 */
package com.gartara.presentation.ui.customview.promo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import app.helpers.setGone
import app.helpers.show
import app.R.color as Colors
import app.R.id as Ids
import app.R.layout as Layouts
import app.R.string as Strings

class PromoXRewardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View?>()

    init {
        inflate(context, Layouts.viewPromoXRewardItem, this)
    }

    private fun View.findViewByIdCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    fun bind(currentCount: Int, targetCount: Int, tierLabel: String) {
        // Only exact equality counts as completed; any other value takes the pending branch,
        // including a count above the target. Example: current 3 and target 5 show "2" remaining.
        if (currentCount != targetCount) {
            (findViewByIdCached(Ids.remainingCountCard) as CircularRevealCardView).show()
            (findViewByIdCached(Ids.completedCard) as CircularRevealCardView).setGone()
            (findViewByIdCached(Ids.rewardStatusText) as MaterialTextView).setTextColor(
                ContextCompat.getColor(context, Colors.promoRewardPendingText)
            )
            (findViewByIdCached(Ids.remainingCountText) as MaterialTextView).text = (targetCount - currentCount).toString()
            (findViewByIdCached(Ids.rewardStatusText) as MaterialTextView).text = context.getString(Strings.promoRewardRemaining)
        } else {
            (findViewByIdCached(Ids.remainingCountCard) as CircularRevealCardView).setGone()
            (findViewByIdCached(Ids.completedCard) as CircularRevealCardView).show()
            (findViewByIdCached(Ids.rewardStatusText) as MaterialTextView).setTextColor(
                ContextCompat.getColor(context, Colors.promoRewardCompletedText)
            )

            (findViewByIdCached(Ids.rewardStatusText) as MaterialTextView).text =
                context.getString(Strings.promoRewardCompleted)
        }
        (findViewByIdCached(Ids.tierLabelText) as MaterialTextView).text = tierLabel

        // Each bind makes the item visible. PromoXRewardHomeLayout sets the second item's
        // visibility after calling this, so its value wins.
        show()
    }
}
