package amountscreen

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.helpers.formatAmount
import app.wallet7.Amount

/**
 * One tile of the wallet to mobile money amount grid: a suggested amount, or (isForOther) the tile
 * that opens the other amount dialog. Disabled amounts are dimmed, the pending one is selected.
 */
class AmountItemView(context: Context, isForOther: Boolean = false) : FrameLayout(context) {

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundResource(R.drawable.bg_amount_option)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        if (isForOther) label.setText(R.string.airtime_other_amount)
    }

    fun bind(amount: Amount, onClick: () -> Unit) {
        label.text = context.getString(
            R.string.amount_with_currency, amount.currency, amount.value.formatAmount()
        )
        alpha = if (amount.enabled) 1f else 0.5f
        isSelected = amount.pending
        setOnClickListener { onClick() }
    }

    fun setClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }
}
