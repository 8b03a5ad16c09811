/*
 * Shows a reward-progress card for a PromoX in one of two forms. The in-progress card has a
 * circular indicator, the steps left and what winning gives. The completed card says what was won
 * and how many tasks earned it. bindPromo is the single entry point: it chooses which card is
 * visible and then fills it through the private setters, each reading target, current and
 * promoXDetails from the same PromoX. When XML attributes are supplied, init builds a sample
 * PromoX from them and binds it at construction.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.helpers.formatCount
import app.helpers.setGone
import app.helpers.show
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.promo.PromoXDetails
import java.util.Date
import app.R

class SBPromoX(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val promoXInProgressCard by lazy { findViewById<MaterialCardView>(R.id.in_progress_card) }

    private val promoXNeedToWinTextView by lazy { findViewById<MaterialTextView>(R.id.need_to_win) }

    private val promoXProgressIndicator by lazy { findViewById<CircularProgressIndicator>(R.id.indicator) }

    private val promoXProgressTextView by lazy { findViewById<MaterialTextView>(R.id.progress_steps_left) }

    private val promoXCompletedCard by lazy { findViewById<MaterialCardView>(R.id.completed_card) }

    private val promoXWinningTitleTextView by lazy { findViewById<MaterialTextView>(R.id.won_title) }

    private val promoXWinningReasonTextView by lazy { findViewById<MaterialTextView>(R.id.completed_task) }

    /**
     * Inflation must come before setUI, because setUI binds the sample promo through the lazy
     * lookups, and these would find no views otherwise.
     */
    init {
        inflate(context, R.layout.sb_promo_x, this)
        attributeSet?.let { setUI(it) }
    }

    /**
     * At most one card is visible after this call. A null promo hides both cards, and so does a
     * promo that is neither in progress nor achieved for the given allowForAmount. The in-progress
     * check runs first, so a promo reporting both states is shown as in progress.
     */
    fun bindPromo(promoX: PromoX?, allowForAmount: Boolean) {
        if (promoX == null) {
            promoXInProgressCard.setGone()
            promoXCompletedCard.setGone()
        } else if (promoX.isInProgress(allowForAmount)) {
            promoXInProgressCard.show()
            promoXCompletedCard.setGone()
            setProgress(promoX)
            setRemainingToWin(promoX)
        } else if (promoX.isAchieved(allowForAmount)) {
            promoXInProgressCard.setGone()
            promoXCompletedCard.show()
            setAchievedTitle(promoX)
            setAchievedTask(promoX)
        } else {
            promoXInProgressCard.setGone()
            promoXCompletedCard.setGone()
        }
    }

    private fun setAchievedTitle(promoX: PromoX) {
        // The title stays null, and the text view is cleared, when the promo has neither a valid
        // discount value nor a valid discount percentage. The value is checked first, so a promo
        // valid for both gets the fixed-amount title.
        var title: String? = null
        if (promoX.validDiscountValue()) {
            title = context.getString(
                R.string.won_title_discount_value,
                (promoX.promoXDetails?.value ?: 0).formatCount()
            )
        } else if (promoX.validDiscountPercentage()) {
            title = context.getString(
                R.string.won_title_discount_percentage,
                promoX.promoXDetails?.discountPercentage.toString(),
                (promoX.promoXDetails?.maxDiscountAmount ?: 0).formatCount()
            )
        }
        promoXWinningTitleTextView.text = title
    }

    private fun setAchievedTask(promoX: PromoX) {
        // Here allowForAmount only means the target is exactly one, which selects the singular
        // string. For example, target 1 uses completed_x_task and target 3 uses completed_x_tasks.
        val allowForAmount = promoX.target == 1
        promoXWinningReasonTextView.text = if (allowForAmount) {
            context.getString(R.string.completed_x_task, promoX.target.toString())
        } else {
            context.getString(R.string.completed_x_tasks, promoX.target.toString())
        }
    }

    private fun setRemainingToWin(promoX: PromoX) {
        val details = promoX.promoXDetails
        // Steps still needed. For target 5 and current 3 this is 2, which picks the plural strings
        // below, while exactly 1 picks the one-more-step strings.
        val needToWin = promoX.target - promoX.current
        var remainingToWin: String? = null
        val allowForAmount = needToWin == 1
        // Four cases: fixed amount or percentage, each with singular or plural steps. If neither
        // discount is valid, the text is set to null.
        if (promoX.validDiscountValue() && allowForAmount) {
            remainingToWin = context.getString(
                R.string.need_1_more_step_for_discount_x,
                needToWin.toString(),
                (details?.value ?: 0).formatCount()
            )
        } else if (promoX.validDiscountValue() && !allowForAmount) {
            remainingToWin = context.getString(
                R.string.need_x_steps_for_discount_x,
                needToWin.toString(),
                (details?.value ?: 0).formatCount()
            )
        } else if (promoX.validDiscountPercentage() && allowForAmount) {
            remainingToWin = context.getString(
                R.string.need_1_more_step_for_discount_perc,
                needToWin.toString(),
                details?.discountPercentage.toString(),
                (details?.maxDiscountAmount ?: 0).formatCount()
            )
        } else if (promoX.validDiscountPercentage() && !allowForAmount) {
            remainingToWin = context.getString(
                R.string.need_x_steps_for_discount_perc,
                needToWin.toString(),
                details?.discountPercentage.toString(),
                (details?.maxDiscountAmount ?: 0).formatCount()
            )
        }
        promoXNeedToWinTextView.text = remainingToWin
    }

    private fun setProgress(promoX: PromoX) {
        // This holds the number of steps remaining, which is shown as the counter text.
        val allowForAmount = promoX.target - promoX.current
        // The guard avoids dividing by zero, and with target 0 the indicator keeps its earlier
        // progress. Integer division truncates: current 3 of target 4 gives 75, and current 1 of 3
        // gives 33.
        if (promoX.target > 0) {
            val progress = 100 * promoX.current / promoX.target
            promoXProgressIndicator.progress = progress
        }
        promoXProgressTextView.text = allowForAmount.toString()
    }

    // Builds a sample promo from the XML attributes and shows it.
    private fun setUI(attributeSet: AttributeSet) {
        var promo: PromoX?
        context.obtainStyledAttributes(attributeSet, R.styleable.SBPromoX).apply {
            // allowForPromoX becomes cashlessOnly as its negation, and achievedPromoX becomes
            // promoCodeEnabled. inProgressPromoX is passed to bindPromo as its allowForAmount
            // argument.
            val allowForPromoX = getBoolean(R.styleable.SBPromoX_allowForPromoX, false)
            val inProgressPromoX = getBoolean(R.styleable.SBPromoX_inProgressPromoX, false)
            val achievedPromoX = getBoolean(R.styleable.SBPromoX_achievedPromoX, false)
            val discountValue = getInt(R.styleable.SBPromoX_discountValue, 0)
            val discountPerc = getInt(R.styleable.SBPromoX_discountPercentage, 0)
            val maxDiscountAmount = getInt(R.styleable.SBPromoX_maxDiscountAmount, 0)
            val progressStepsTarget = getInt(R.styleable.SBPromoX_progressStepsTarget, 0)
            val currentProgressSteps = getInt(R.styleable.SBPromoX_currentProgressSteps, 0)

            // A positive fixed amount wins over a percentage, and with neither set the
            // fixed-amount type is used. For example, discountValue 100 and discountPercentage 10
            // give X_AMNT_OFF_NEXT_Y_TRIPS.
            val promoType = if (discountValue > 0) {
                Promo.Type.X_AMNT_OFF_NEXT_Y_TRIPS
            } else if (discountPerc > 0) {
                Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS
            } else {
                Promo.Type.X_AMNT_OFF_NEXT_Y_TRIPS
            }

            promo = PromoX(
                current = currentProgressSteps,
                target = progressStepsTarget,
                promotionName = "PROMOTION NAME",
                promoCodeEnabled = achievedPromoX,
                promoXDetails = PromoXDetails(
                    null,
                    value = discountValue,
                    discountPercentage = discountPerc,
                    maxDiscountAmount = maxDiscountAmount,
                    useCount = currentProgressSteps,
                    expiryDate = Date(),
                    userUUID = null,
                    targetCount = progressStepsTarget,
                    serviceTypeName = null,
                    vehicleType = "VEHICLE_TYPE_NAME",
                    vehicleSubtype = "VEHICLE_TYPE",
                    promoType = promoType,
                    cashlessOnly = !allowForPromoX)
            )
            bindPromo(promo, inProgressPromoX)
            // Every attribute has already been read into locals, so recycling the TypedArray after
            // binding loses nothing.
            recycle()
        }
    }
}
