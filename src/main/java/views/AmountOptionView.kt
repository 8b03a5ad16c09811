package views

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.helpers.formatAmount
import model.Suggestion

/**
 * One tile of the airtime amount grid: a suggested amount with its currency, or, built with
 * isForOther, the tile that asks for another amount. A suggestion that can't be picked is shown
 * dimmed but still takes taps, so the screen can tell why it can't be bought.
 */
class AmountOptionView(context: Context, isForOther: Boolean = false) : FrameLayout(context) {

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setBackgroundResource(R.drawable.bg_amount_option)
        setPadding(padding, padding, padding, padding)
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        if (isForOther) label.setText(R.string.airtime_other_amount)
    }

    fun bind(suggestion: Suggestion, onClick: () -> Unit) {
        label.text = context.getString(
            R.string.amount_with_currency, suggestion.currency, suggestion.amount.formatAmount()
        )
        alpha = if (suggestion.isEnabled) 1f else 0.5f
        setOnClickListener { onClick() }
    }

    fun setClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }
}
