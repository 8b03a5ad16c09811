/*
 * Placeholder row holder: bind ignores the item and leaves the inflated layout as it is.
 */
package items

import android.view.View
import app.ui.state.ViewState

class EmptyItemViewHolder<T>(private val rootView: View) : BaseItemViewHolder<T>(rootView) {
    override fun bind(item: ViewState) {
        // Does nothing
    }
}
