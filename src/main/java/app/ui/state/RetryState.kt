/*
 * Describes a retry row with text and a callback. The caller sets its view type, and it starts
 * disabled.
 */
package app.ui.state

class RetryState(
    val text: String,
    val onRetryClick: () -> Unit,
    override var viewType: ViewState.ViewType
) : ViewState {

    override var isEnabled = false

}
