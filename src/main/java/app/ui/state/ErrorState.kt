/*
 * Describes a detailed error row with title, message, retry button text, image resource and retry
 * callback. It starts disabled.
 */
package app.ui.state

class ErrorState(
    val title: String,
    val msg: String,
    val retryBtnText: String,
    val imgRes: Int,
    val onRetryClick: () -> Unit
) : ViewState {

    override var viewType: ViewState.ViewType = ViewState.ViewType.DETAILED_ERROR

    override var isEnabled = false

}
