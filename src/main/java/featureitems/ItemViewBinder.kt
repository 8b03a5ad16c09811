/*
 * Gives PlaceholderAdapter a row layout and a binder for UpcomingFeature items. The binder is one
 * shared, stateless object that fills a row's icon, title and description views from an item.
 */
package featureitems

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ui.stateadapter.PlaceholderAdapter
import app.wallet.ui.UpcomingFeature
import app.R

class ItemViewBinder : PlaceholderAdapter<UpcomingFeature>() {
    override fun itemLayout(): Int = R.layout.wallet_item_upcoming_feature
    override fun itemBinder(): (view: View, item: UpcomingFeature) -> Unit = ItemBindAction

    private object ItemBindAction : (View, UpcomingFeature) -> Unit {
        override fun invoke(view: View, item: UpcomingFeature) = with(view) {
            // The drawable is looked up by the item's resource id through the row view's own
            // context.
            findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(context, item.drawableResId))
            findViewById<TextView>(R.id.title).text = item.title
            findViewById<TextView>(R.id.description).text = item.description
        }
    }
}
