/*
 * Binds AppConfig entries into list rows that show the environment label and base URL. Placeholder
 * rows come from PlaceholderAdapter. Tapping a row hands its AppConfig back to the caller.
 */
package app.itemlist

import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.setThrottledClickListener
import app.ui.stateadapter.PlaceholderAdapter

class ItemAdapter(private val onItemClick: (AppConfig) -> Unit) : PlaceholderAdapter<AppConfig>() {

    override fun itemLayout(): Int = ResourceIds.item_generic
    private val primaryLayout: Int = ResourceIds.item_primary
    override fun itemPlaceholderLayout(): Int = ResourceIds.item_placeholder

    /**
     * The click lambda captures the item bound here, so a tap reports the entry that this row is
     * showing.
     */
    override fun itemBinder(): (View, AppConfig) -> Unit = { view, item ->
        view.findViewById<TextView>(IdRes.name).text = item.environment.label
        view.findViewById<TextView>(IdRes.value).text = item.baseUrl
        view.setThrottledClickListener { onItemClick(item) }
    }

}
