/*
 * Shows one food order: its number, an item count, a row per food item, a payment-type indicator
 * chosen by wallet type, and a price breakdown handed to a nested BodaFoodPaymentDetailsView.
 * setUpShimmer(true) swaps mainViewGroup for failedLoadingConstraintLayout, starts three shimmers
 * and hides the order number, payment icon and usn text. setUI fills every field and then calls
 * setUpShimmer(false), which stops the shimmers and restores only the order number. Neither setUI
 * nor setUpShimmer(false) calls showContent, so mainViewGroup stays gone after a loading phase
 * until a caller invokes showContent. The retry button runs whatever action setOnRetryClick last
 * registered.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.wallet.WalletType
import app.helpers.hideShimmerKeepSpace
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.show
import app.helpers.showShimmer
import app.R

class BodaFoodOrderMapDetailView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  init {
    inflate(context, R.layout.boda_food_order_map_detail_view, this)
  }

  /**
   * Clearing the container first makes repeated setUI calls replace the rows rather than append to
   * them; rows are added in list order.
   */
  private fun renderFoodItems(foodItems: List<FoodOrder.FoodItem>) {
    findViewById<LinearLayout>(R.id.orderItemsLayout).removeAllViews()
    foodItems.forEach { foodItem ->
      val orderItemView = OrderItemView(context)
      orderItemView.setUI(foodItem)
      findViewById<LinearLayout>(R.id.orderItemsLayout).addView(orderItemView)
    }
  }

  /**
   * showLoading and showContent toggle the same two views in opposite directions, so only one of
   * them is visible after either call.
   */
  private fun showLoading() {
    findViewById<ConstraintLayout>(R.id.failedLoadingConstraintLayout).show()
    findViewById<View>(R.id.mainViewGroup).setGone()
  }

  fun showContent() {
    findViewById<ConstraintLayout>(R.id.failedLoadingConstraintLayout).setGone()
    findViewById<View>(R.id.mainViewGroup).show()
  }

  fun setOnRetryClick(retryAction: () -> Unit) {
    findViewById<ImageButton>(R.id.retryButton).setOnClickListener { retryAction() }
  }

  fun setUI(foodOrder: FoodOrder) {
    findViewById<TextView>(R.id.orderNumberTextView).text = foodOrder.number
    findViewById<TextView>(R.id.itemsCountTextView).text =
        resources?.getQuantityString(R.plurals.food_items_count, foodOrder.foodItems.size)
    renderFoodItems(foodOrder.foodItems)
    // CREDIT and BUSINESS show the icon and hide usn, while CASH shows usn and hides the icon.
    // VOUCHER, null and any other type leave both views as they were, for example still invisible
    // from setUpShimmer(true).
    when (foodOrder.selectedWalletType) {
      WalletType.CREDIT -> {
        findViewById<TextView>(R.id.usn).setInvisible()
        findViewById<AppCompatImageView>(R.id.typePaymentImageView).apply {
          show()
          setImageResource(R.drawable.ic_wallet_credit)
        }
      }
      WalletType.BUSINESS -> {
        findViewById<TextView>(R.id.usn).setInvisible()
        findViewById<AppCompatImageView>(R.id.typePaymentImageView).apply {
          show()
          setImageResource(R.drawable.ic_wallet_business)
        }
      }
      WalletType.CASH -> {
        findViewById<TextView>(R.id.usn).show()
        findViewById<AppCompatImageView>(R.id.typePaymentImageView).setInvisible()
      }
      WalletType.VOUCHER -> Unit
      null -> Unit
      else -> Unit
    }

    // The order's total becomes totalPrice; the basket row is prepended later by the payment view
    // itself.
    val paymentSummary = BodaFoodPaymentDetailsView.PaymentSummary(
        basketPrice = foodOrder.basketPrice,
        adjustments = foodOrder.adjustments,
        totalPrice = foodOrder.total
    )

    findViewById<BodaFoodPaymentDetailsView>(R.id.foodPaymentDetailsView).setPaymentSummary(
        paymentSummary,
        foodOrder.currency
    )
    // Runs last, after all fields are filled, so shimmers stop only once real content is in place.
    setUpShimmer(isLoading = false)
  }

  /**
   * The false branch does not restore typePaymentImageView or usn; setUI's wallet branch sets them
   * just before it calls this.
   */
  fun setUpShimmer(isLoading: Boolean) {
    if (isLoading) {
      showLoading()
      findViewById<ShimmerFrameLayout>(R.id.optionsShimmerFrameLayout).showShimmer()
      findViewById<ShimmerFrameLayout>(R.id.paymentIconShimmerFrameLayout).showShimmer()
      findViewById<ShimmerFrameLayout>(R.id.orderNumberShimmerFrameLayout).showShimmer()
      findViewById<TextView>(R.id.orderNumberTextView).setInvisible()
      findViewById<AppCompatImageView>(R.id.typePaymentImageView).setInvisible()
      findViewById<TextView>(R.id.usn).setInvisible()
    } else {
      findViewById<ShimmerFrameLayout>(R.id.optionsShimmerFrameLayout).hideShimmerKeepSpace()
      findViewById<ShimmerFrameLayout>(R.id.paymentIconShimmerFrameLayout)?.hideShimmerKeepSpace()
      findViewById<ShimmerFrameLayout>(R.id.orderNumberShimmerFrameLayout).hideShimmerKeepSpace()
      // The order number is hidden in the loading branch, so it is shown again here.
      findViewById<TextView>(R.id.orderNumberTextView).show()
    }
  }
}
