/*
 * Titled agent guide list row with an optional click callback and a fixed ITEM view type.
 */
package ui.model

import app.ui.state.ViewState
import app.ui.state.ViewState.ViewType

data class AgentGuideEntry(
    val title: String,
    val onClickListener: ((Unit) -> Unit)? = null
): ViewState {
    private var type = ViewType.ITEM
    override val viewType: ViewType get() = type

    private var selected: Boolean = false


    /**
     * Mirrors the private selected flag.
     */
    override val isEnabled: Boolean get() {
        return selected
    }
}
