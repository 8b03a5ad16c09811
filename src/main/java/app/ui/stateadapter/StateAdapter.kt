package app.ui.stateadapter

import app.ui.state.ViewState

/**
 * State list of a paginated screen: PaginatedListView shows its loading rows (placeholders for the
 * first page, an inline spinner for later ones), its errors and its pages through these calls.
 */
abstract class StateAdapter<T : ViewState> : BaseListAdapter<T>() {

    fun showContent(isFullScreen: Boolean) = setLoading(isFullScreen)

    fun showErrorState(isFullScreen: Boolean, text: String?, retry: () -> Unit) = showError(isFullScreen, text, retry)

    fun getCurrentItems(): List<ViewState> = currentItems()
}
