/*
 * Shows a DPO card's creation status inside a card. The constructor stacks a spinner, a title and
 * a message vertically. setStatus then shows only the spinner for a pending state, and only the
 * title and message for any other state.
 */
package com.gartara.presentation.ui.customview.dpo_cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.R.string as StringRes
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus

/**
 * Card telling the state of a DPO card being created: a spinner while the creation is pending,
 * a title and message once it failed or succeeded.
 */
class DpoPendingCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val progressBar = ProgressBar(context)
    private val titleText = TextView(context)
    private val messageText = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressBar)
            addView(titleText)
            addView(messageText)
        })
    }

    fun setStatus(status: DpoCardCreationStatus) {
        val pending = status.isPendingState()
        progressBar.visibility = if (pending) View.VISIBLE else View.GONE
        titleText.visibility = if (pending) View.GONE else View.VISIBLE
        messageText.visibility = if (pending) View.GONE else View.VISIBLE
        // Only FAILED and SUCCEEDED set texts; any other status keeps the texts the views already
        // hold, which are hidden anyway when that status is pending.
        when (status) {
            DpoCardCreationStatus.FAILED -> {
                titleText.setText(StringRes.dpo_card_title_failed)
                messageText.setText(StringRes.dpo_card_message_failed)
            }
            DpoCardCreationStatus.SUCCEEDED -> {
                titleText.setText(StringRes.dpo_card_title_succeeded)
                messageText.setText(StringRes.dpo_card_message_succeeded)
            }
            else -> Unit
        }
    }

    /** Stops the pending spinner, e.g. while the status is checked again. */
    fun stopAnimation() {
        // Hides only the spinner and leaves the title and message as they are, so after a pending
        // status the card shows none of the three until setStatus is called again.
        progressBar.visibility = View.GONE
    }

    fun setDefaultBackgroundColorRes(@ColorRes colorRes: Int) {
        // Resolves the color resource to a color value through the context first, since
        // setCardBackgroundColor would treat a raw resource id as a color.
        setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
