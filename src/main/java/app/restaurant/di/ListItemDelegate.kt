/*
 * Binds WalletGuideEntry items into rows through a PlaceholderAdapter subclass, which supplies the
 * row layout and a stateless binder object.
 */
package app.restaurant.di

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.helpers.fadeInAndRun
import app.helpers.setInvisible
import app.helpers.show
import app.ui.stateadapter.PlaceholderAdapter
import app.wallet.ui.WalletGuideEntry

import app.R.layout as Layouts
import app.R.id as ViewIds

class ListItemDelegate : PlaceholderAdapter<WalletGuideEntry>() {
    override fun itemLayout(): Int = Layouts.wallet_guide_item
    override fun itemBinder(): (View, WalletGuideEntry) -> Unit = ItemBinder

    /**
     * A singleton object, so every row shares one binder.
     */
    object ItemBinder : (View, WalletGuideEntry) -> Unit {
        override fun invoke(view: View, item: WalletGuideEntry) {
            view.apply {
                findViewById<TextView>(ViewIds.titleText).text = item.title
                // The icon only appears when the entry has a click listener.
                if (item.onClickListener != null)
                    findViewById<ImageView>(ViewIds.actionIcon).show()
                else
                    findViewById<ImageView>(ViewIds.actionIcon).setInvisible()
                // The listener is invoked with Unit, and the safe call skips it when the entry has
                // none.
                view.fadeInAndRun {
                    item.onClickListener?.invoke(Unit)
                }
            }
        }
    }
}
