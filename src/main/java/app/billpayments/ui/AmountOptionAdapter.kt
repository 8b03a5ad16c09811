/*
 * Shows amount choices as list cards and reports each tap to the caller through onSelectOption. A
 * row with amount -1 becomes the custom-amount entry; any other row shows a formatted amount and
 * currency, coloured by its isEnabled and selected flags. Tapping an enabled fixed amount clears
 * every item's selected flag, marks the tapped item and redraws the list before the callback runs.
 */
package app.billpayments.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import app.core2.formatNumber
import app.payments.ui.AmountOptionUI
import app.recycler.StateListAdapter
import app.ui.helpers.gone
import app.ui.helpers.visible
import app.R.color as BillPaymentsColors
import app.R.layout as LayoutIds
import app.R.string as Strings
import app.R.id as ViewIds

class AmountOptionAdapter(private val onSelectOption: (AmountOptionUI) -> Unit): StateListAdapter<AmountOptionUI>() {

    override val itemLayoutRes: Int = LayoutIds.itemamountoption

    override val itemBinder: (View, AmountOptionUI) -> Unit = {
        view: View, data: AmountOptionUI ->
        val tvDefaultText = view.findViewById<MaterialTextView>(ViewIds.tvDefaultText)
        val tvCurrency = view.findViewById<MaterialTextView>(ViewIds.tvCurrency)
        val cardView = view.findViewById<CardView>(ViewIds.cardView)
        val ivLoanFeePill = view.findViewById<AppCompatImageView>(ViewIds.ivLoanFeePill)

        // An amount of -1 marks the option for entering a custom amount
        if (data.amount == -1) {
            // The custom entry hides the number and shows the pill image, reusing tvCurrency for
            // the custom-amount label.
            tvDefaultText.gone()
            ivLoanFeePill.visible()

            tvCurrency.text = view.context.getString(Strings.customAmount)
            tvCurrency.setTextColor(ContextCompat.getColor(view.context, if (data.isEnabled) BillPaymentsColors.currencyText else BillPaymentsColors.disabledText))
            // The custom entry always gets the default background, because a tap never sets its
            // selected flag.
            cardView.setCardBackgroundColor(ContextCompat.getColor(view.context, BillPaymentsColors.defaultBackground))
        } else {
            // Rows are recycled, so this branch restores the visibility that the custom branch
            // changed.
            tvDefaultText.visible()
            tvCurrency.visible()
            ivLoanFeePill.gone()
            
            tvDefaultText.text = data.amount.formatNumber()
            tvCurrency.text = data.currency

            if (data.isEnabled) {
                // A selected enabled row draws its text in the defaultBackground colour so it
                // contrasts with the selectedBackground card.
                tvDefaultText.setTextColor(ContextCompat.getColor(view.context, if (data.selected) BillPaymentsColors.defaultBackground else BillPaymentsColors.amountText))
                tvCurrency.setTextColor(ContextCompat.getColor(view.context, if (data.selected) BillPaymentsColors.defaultBackground else BillPaymentsColors.currencyText))
            } else {
                tvDefaultText.setTextColor(ContextCompat.getColor(view.context, BillPaymentsColors.disabledText))
                tvCurrency.setTextColor(ContextCompat.getColor(view.context, BillPaymentsColors.disabledText))
            }

            // The card colour follows only selected, so a disabled row that is still flagged
            // selected keeps the selected background.
            cardView.setCardBackgroundColor(ContextCompat.getColor(view.context, if(data.selected) BillPaymentsColors.selectedBackground else BillPaymentsColors.defaultBackground))
        }

        cardView.setOnClickListener {
            // A disabled row ignores taps: no selection change and no callback.
            if (!data.isEnabled) {
                return@setOnClickListener
            }

            if (data.amount != -1) {
                // Clearing first leaves at most one item selected.
                clearSelection()
                data.selected = true

                // A full redraw is needed because the previously selected row must also rebind
                // with its cleared colours.
                notifyDataSetChanged()
            }

            // The callback runs for both fixed amounts and the custom entry.
            onSelectOption(data)
        }
    }

    /**
     * Only resets the flags and does not redraw, so callers must notify the adapter themselves.
     * Each selectableItems entry is cast to AmountOptionUI; an entry of another type would throw
     * ClassCastException.
     */
    fun clearSelection() {
        selectableItems.forEach { option ->
            (option as AmountOptionUI).selected = false
        }
    }
}
