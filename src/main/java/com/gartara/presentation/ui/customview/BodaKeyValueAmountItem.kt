/*
 * An amount input row with a currency label and a min–max range hint. getEditTextObservable emits
 * each edited amount as an Int and recolours the hint by whether that amount lies within
 * [minAmount, maxAmount]. Gaining focus clears the input.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.helpers.formatAmount
import app.helpers.setOnTextInputListener
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.Observable
import app.R

class BodaKeyValueAmountItem(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  /**
   * Has no backing field; it reads and writes the label's text directly.
   */
  var currency: String
    get() = findViewById<TextView>(R.id.currencyLabel).text.toString()
    set(value) {
      findViewById<TextView>(R.id.currencyLabel).text = value
      invalidate()
    }
    /**
     * Default range used for colouring until setAmountRange is called.
     */
    var minAmount = 5_000.0
    var maxAmount = 100_000.0


  init {
      inflate(context, R.layout.boda_key_value_amount_item, this)
      setStyle(attrs)
      setupFocusHandler()
    }

    private fun setupFocusHandler() {
      findViewById<BodaAmountInputEditText>(R.id.amountInputEditText).setOnTextInputListener(
        onFocusChange = {
          findViewById<BodaAmountInputEditText>(R.id.amountInputEditText).apply {
            // Posting defers the clear until focus handling finishes; the input is only cleared
            // when it gains focus, not when it loses it.
            if (hasFocus()) findViewById<BodaAmountInputEditText>(R.id.amountInputEditText).post { setText("") }
          }
        }
      )
    }

    private fun setStyle(attrs: AttributeSet?) {
      if (attrs != null) {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.BodaKeyValueAmountItem)
        val currencyText = attr.getString(R.styleable.BodaKeyValueAmountItem_currency)

        findViewById<TextView>(R.id.currencyLabel).text = currencyText

        attr.recycle()
      }
    }

    private fun updateAmountColor(amount: Int) {
      // Both bounds are inclusive: with the defaults, 5000 is in range and 4999 is not.
      if (amount.toDouble() in minAmount..maxAmount) {
        findViewById<TextView>(R.id.amountRangeTextView).setTextColor(ResourcesCompat.getColor(context.resources, R.color.amount_in_range, null))
      } else {
        findViewById<TextView>(R.id.amountRangeTextView).setTextColor(ResourcesCompat.getColor(context.resources, R.color.amount_out_of_range, null))
      }
      invalidate()
    }

    /**
     * Only changes the bounds and the hint text; the colour is not refreshed until the next text
     * change.
     */
    fun setAmountRange(minValue: Double, maxValue: Double) {
      minAmount = minValue
      maxAmount = maxValue
      findViewById<TextView>(R.id.amountRangeTextView).text = context.getString(
        R.string.amount_range,
        minValue.formatAmount(),
        maxValue.formatAmount()
      )
      invalidate()
    }

    /**
     * skipInitialValue means subscribers get nothing for the text already present, only for later
     * edits. The formatting is stripped before parsing.
     */
    fun getEditTextObservable(): Observable<Int> =
      findViewById<BodaAmountInputEditText>(R.id.amountInputEditText).textChangeEvents().skipInitialValue().map { event ->
      val text = findViewById<BodaAmountInputEditText>(R.id.amountInputEditText).getTextWithoutFormat()

      val amount = if (!text.isBlank()) {
        // Non-digit text or values beyond Int range map to Int.MAX_VALUE, above any maximum.
        text.toIntOrNull() ?: Int.MAX_VALUE
      } else {
        // A blank field counts as 0, which is outside the default range.
        0
      }

      updateAmountColor(amount)
      amount
    }

  /**
   * Parses the unformatted text with toInt, which throws NumberFormatException when the field is
   * blank or not a valid Int.
   */
  fun getEditTextValue() =
    findViewById<BodaAmountInputEditText>(R.id.amountInputEditText).getTextWithoutFormat().toInt()

}
