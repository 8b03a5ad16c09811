/*
 * Marks a plain item row with view type ITEM by default, and it starts disabled.
 */
package app.ui.state

class ItemState : ViewState {
    override var isEnabled = false

    override var viewType: ViewState.ViewType = ViewState.ViewType.ITEM
}
