/*
 * Base list row: ITEM view type, and isEnabled always false because selected never changes.
 */
package home.listing

import app.ui.state.ViewState
import app.ui.state.ViewState.ViewType

open class ListItem : ViewState {
    override val viewType: ViewType
        get() = ViewType.ITEM

    private val selected = false

    override val isEnabled: Boolean
        get() {
            return selected
        }
}
