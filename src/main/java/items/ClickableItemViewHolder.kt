/*
 * Binds a retry row from a RetryState. The whole clickLayout becomes a throttled click target that
 * calls onRetryClick, and itemText shows the state's text. Both binders receive the item cast with
 * as?, which is null for other states.
 */
package items

import android.view.View
import android.widget.TextView
import app.helpers.safeLet
import app.helpers.setThrottledClickListener
import app.R.id as IdRes
import app.ui.state.RetryState
import app.ui.state.ViewState

class ClickableItemViewHolder<T>(private val rootView: View) : BaseItemViewHolder<T>(rootView) {

    override fun bind(item: ViewState) {
        val clickLayout = rootView.findViewById<View>(IdRes.clickLayout)
        val clickTextView = rootView.findViewById<TextView>(IdRes.itemText)
        val clickableItem = item as? RetryState

        safeLet(clickLayout, clickableItem, ClickBinder::invoke)
        safeLet(clickTextView, clickableItem, TextBinder::bindText)
    }

    object ClickBinder {
        /**
         * Declaring this as operator invoke is what lets ClickBinder::invoke name it. Its result
         * is whatever setThrottledClickListener returns.
         */
        operator fun invoke(clickLayout: View, clickableItem: RetryState) =
            clickLayout.setThrottledClickListener { clickableItem.onRetryClick() }
    }

    object TextBinder {
        fun bindText(view: TextView, clickableItem: RetryState) {
            view.text = clickableItem.text
        }
    }
}
