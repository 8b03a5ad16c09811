/*
 * Binds a text row that has two reveal cards. The item's text goes to itemText, and the left and
 * right cards each get their own callback from the same TextObject. A non-TextObject item casts to
 * null, and the safe calls then give null callbacks for both cards. The two click binder objects
 * hold identical code and differ only in the card and callback passed to them.
 */
package items

import android.view.View
import android.widget.TextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import app.helpers.safeLet
import app.R.id as IdRes
import app.ui.state.TextObject
import app.ui.state.ViewState

class CircularRevealItemViewHolder<T : ViewState>(private val rootView: View) : BaseItemViewHolder<T>(rootView) {
    override fun bind(item: ViewState) {
        val title = rootView.findViewById<TextView>(IdRes.itemText)
        val circularRevealCardLeft = rootView.findViewById<CircularRevealCardView>(IdRes.leftCard)
        val circularRevealCardRight = rootView.findViewById<CircularRevealCardView>(IdRes.rightCard)
        val clickableItem = item as? TextObject
        safeLet(title, clickableItem, TitleBinder::bindTitle)
        // onClick1 belongs to the left card and onClick2 to the right. Either one is null when the
        // item is not a TextObject or when that field is unset.
        safeLet(circularRevealCardLeft, clickableItem?.onClick1, ClickListenerBinder::bindClick)
        safeLet(circularRevealCardRight, clickableItem?.onClick2, SecondaryClickListenerBinder::bindClick)
    }

    object TitleBinder {
        fun bindTitle(view: TextView, clickableItem: TextObject) {
            view.text = clickableItem.text
        }
    }

    object ClickListenerBinder {
        fun bindClick(view: CircularRevealCardView, callback: (() -> Unit)) {
            // Each click calls the callback directly, without the throttled listener that the
            // other row holders use.
            view.setOnClickListener { invokeCallback(callback, it) }
        }

        private fun invokeCallback(callback: () -> Unit, it: View?) {
            callback()
        }
    }

    object SecondaryClickListenerBinder {
        fun bindClick(view: CircularRevealCardView, callback: (() -> Unit)) {
            view.setOnClickListener { invokeCallback(callback, it) }
        }

        private fun invokeCallback(callback: () -> Unit, it: View?) {
            callback()
        }
    }
}
