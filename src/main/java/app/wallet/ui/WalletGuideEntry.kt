/*
 * A disabled list item state with a styled title and an optional click callback, using
 * hand-written equality over both fields.
 */
package app.wallet.ui

import android.text.Spannable
import app.ui.state.ViewState

data class WalletGuideEntry constructor(
    val title: Spannable,
    val onClickListener: ((Unit) -> Unit)? = null
) : ViewState {

    override val viewType = ViewState.ViewType.ITEM

    override val isEnabled = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletGuideEntry) return false

        if (title != other.title) return false
        // Kotlin lambdas compare by identity, so two entries with equal titles but different
        // lambda instances are unequal.
        if (onClickListener != other.onClickListener) return false

        return true
    }

    /**
     * Combines the same two fields as equals, so equal entries hash alike; a null listener
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        return result
    }
}
