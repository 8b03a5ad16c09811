/*
 * Renders a price breakdown: a RecyclerView of rows, headed by a basket-price row and followed by
 * the given adjustments, plus a formatted total line. setPaymentDetails converts a WalletEstimate
 * into a PaymentSummary and delegates to setPaymentSummary. That method builds the row list, hands
 * it with the currency to AdjustmentAdapter, writes the total and ends the loading state. The
 * adapter diffs each new list against the one it holds, so only changed rows are redrawn. The
 * showDisclaimer XML attribute decides once, at inflation, whether the disclaimer text is visible.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatAmount
import app.helpers.hideShimmer
import app.helpers.setGone
import app.helpers.show
import app.helpers.showShimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.domain.entity.food.FoodAdjustment
import com.gartara.domain.entity.ride.WalletEstimate
import android.widget.LinearLayout
import app.R

class BodaFoodPaymentDetailsView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  /**
   * Declared before the init block, so it is already constructed when init attaches it to the
   * RecyclerView.
   */
  private val adapter = AdjustmentAdapter()

  init {
    inflate(context, R.layout.boda_food_payment_details_view, this)
    // Must run after inflate, because it looks up bookingDisclaimerText in the inflated layout.
    setStyle(attrs)

    findViewById<RecyclerView>(R.id.adjustmentRecyclerView).adapter = adapter
  }

  private fun setStyle(attrs: AttributeSet?) {
    // With null attrs, for example when the view is created in code, the disclaimer keeps the
    // visibility set by the layout. A missing attribute counts as true.
    if (attrs != null) {
      val attr = context.obtainStyledAttributes(attrs, R.styleable.BodaFoodPaymentDetailsView)
      val showDisclaimer = attr.getBoolean(R.styleable.BodaFoodPaymentDetailsView_showDisclaimer, true)
      attr.recycle()
      val bookingDisclaimerText = findViewById<AppCompatTextView>(R.id.bookingDisclaimerText)
      if (showDisclaimer) {
        bookingDisclaimerText.show()
      } else {
        bookingDisclaimerText.setGone()
      }
    }
  }

  /**
   * The secondary constructor maps the estimate's price to totalPrice.
   */
  class PaymentSummary(
    val basketPrice: Double,
    val adjustments: List<FoodAdjustment>,
    val totalPrice: Double
  ) {
    constructor(foodClosedEstimate: WalletEstimate.Estimate.FoodClosedEstimate) : this(
        foodClosedEstimate.basketPrice,
        foodClosedEstimate.adjustments,
        foodClosedEstimate.price)
  }

  fun setPaymentSummary(
    paymentSummary: PaymentSummary,
    currency: String
  ) {
    // The basket price is always the first row, e.g. basketPrice 20000 with two adjustments yields
    // three rows.
    val adjustments = mutableListOf<FoodAdjustment>().apply {
      add(
          FoodAdjustment.Default(
              resources.getString(R.string.basket_price),
              null,
              paymentSummary.basketPrice
          )
      )

      addAll(paymentSummary.adjustments)
    }

    adapter.submitItems(currency, adjustments)
    findViewById<AppCompatTextView>(R.id.totalPriceTextView).text = context.getString(
        R.string.currency_amount,
        currency,
        paymentSummary.totalPrice.formatAmount()
    )
    setUpShimmer(false)
  }

  fun setPaymentDetails(
    walletEstimate: WalletEstimate
  ) {
    // Requires the estimate to be a FoodClosedEstimate; any other subtype makes this cast throw
    // ClassCastException.
    val paymentSummary = walletEstimate.estimate as WalletEstimate.Estimate.FoodClosedEstimate
    setPaymentSummary(
        PaymentSummary(paymentSummary),
        walletEstimate.wallet.currency
    )
  }

  /**
   * Toggles the disclaimer shimmer and propertiesLayout together.
   */
  fun setUpShimmer(startLoading: Boolean) {
    if (startLoading) {
      findViewById<ShimmerFrameLayout>(R.id.disclaimerShimmerFrameLayout).showShimmer()
      findViewById<LinearLayoutCompat>(R.id.propertiesLayout).setGone()
    } else {
      findViewById<ShimmerFrameLayout>(R.id.disclaimerShimmerFrameLayout).hideShimmer()
      findViewById<LinearLayoutCompat>(R.id.propertiesLayout).show()
    }
  }

  /**
   * Rows count as the same item only when their FoodAdjustment objects are equal. Their contents
   * match when name and adjustment amount are equal.
   */
  inner class AdjustmentDiffCallback(
    private val oldItems: List<FoodAdjustment>,
    private val newItems: List<FoodAdjustment>
  ) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
      val oldItem = oldItems[oldPosition]
      val newItem = newItems[newPosition]

      return oldItem.name == newItem.name && oldItem.adjustment == newItem.adjustment
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
      val oldItem = oldItems[oldPosition]
      val newItem = newItems[newPosition]

      return oldItem == newItem
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
  }

  inner class AdjustmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each row shows its amount with the currency passed in, using the same currency_amount format
     * as the total.
     */
    fun bind(currency: String, item: FoodAdjustment) {
      itemView.findViewById<AppCompatTextView>(R.id.nameTextView).text = item.name
      itemView.findViewById<AppCompatTextView>(R.id.priceTextView).text = itemView.resources?.getString(
          R.string.currency_amount,
          currency,
          item.adjustment.formatAmount()
      )
    }
  }

  inner class AdjustmentAdapter : RecyclerView.Adapter<AdjustmentViewHolder>() {
    private val items = arrayListOf<FoodAdjustment>()
    /**
     * Null until the first submitItems call, and the item list is empty until then too, so no row
     * is ever bound without a currency.
     */
    private var currency: String? = null

    fun submitItems(
      currency: String,
      newItems: List<FoodAdjustment>
    ) {
      this.currency = currency

      // The diff must be computed against the old contents before they are cleared. A currency
      // change whose rows are otherwise unchanged produces no updates, so existing rows keep their
      // old text.
      val diff = DiffUtil.calculateDiff(AdjustmentDiffCallback(items, newItems))
      items.clear()
      items.addAll(newItems)
      // The list is replaced before dispatch, so the adapter already reports the new items when
      // RecyclerView reacts to the notifications.
      diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): AdjustmentViewHolder {
      // Passing the parent with attachToRoot false lets the layout params resolve while
      // RecyclerView does the attaching.
      return AdjustmentViewHolder(
          LayoutInflater.from(context).inflate(R.layout.item_food_adjustment, parent, false)
      )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
      holder: AdjustmentViewHolder,
      position: Int
    ) {
      val item = items[position]
      currency?.let {
        holder.bind(it, item)
      }
    }
  }
}
