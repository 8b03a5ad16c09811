/*
 * Numeric edit field that reformats its own text on every change. It strips commas, dots and
 * whitespace, parses the result as a Double, writes back amount.formatAmount() and puts the caret
 * at the end. currentText keeps the last formatted output, so that text does not get formatted a
 * second time. getTextWithoutFormat gives back the trimmed text with dollar signs and commas
 * removed.
 */
package com.gartara.android_core_ui.presentation.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import app.helpers.formatAmount

class BodaAmountInputEditText(
  context: Context,
  attrs: AttributeSet?,
) : TextInputEditText(context, attrs) {
  /**
   * Holds the last text written by the watcher; an equal incoming text is skipped.
   */
  private var currentText: String = ""

  init {
    setupInputType()
    addFormattingWatcher()
  }

  private fun setupInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
    isSingleLine = true
  }

  private fun addFormattingWatcher() {
    addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable) { }

        override fun beforeTextChanged(
          s: CharSequence,
          start: Int,
          count: Int,
          after: Int,
        ) { }

        override fun onTextChanged(
          s: CharSequence,
          start: Int,
          before: Int,
          count: Int,
        ) {
          if (s.toString() == currentText) return

          // Detach while reformatting so setText does not re-enter this watcher
          removeTextChangedListener(this)

          // Example: "1,234" becomes "1234" and is parsed as 1234.0. Dots are stripped as well, so
          // "12.5" is parsed as 125.
          val input = s.toString().replace("[,.]".toRegex(), "").replace("\\s+".toRegex(), "")
          // When the field is cleared, nothing is written and currentText keeps its old value.
          if (input.isNotEmpty()) {
            val amount = input.toDouble()
            currentText = amount.formatAmount()
            this@BodaAmountInputEditText.setText(currentText)
            this@BodaAmountInputEditText.setSelection(currentText.length)
          }
          addTextChangedListener(this)
        }
      },
    )
  }

  /**
   * The trim removes spaces and control characters at both ends; dots and inner spaces are kept.
   */
  fun getTextWithoutFormat(): String =
    text.toString().trim { it <= ' ' }.replace("[$,]".toRegex(), "")
}
