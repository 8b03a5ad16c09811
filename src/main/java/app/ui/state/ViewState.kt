/*
 * Defines the contract every list row state implements: a view type taken from the fixed ViewType
 * set and an enabled flag.
 */
package app.ui.state

interface ViewState {

    enum class ViewType {
        SMALL_LOADING,
        FULL_ERROR,
        DETAILED_ERROR,
        SMALL_ERROR,
        ITEM,
        SECOND_ITEM,
        EMPTY,
        EMPTY_REPLACEMENT,
        HEADER,
        HEADER2,
        FOOTER,
        ITEM_PLACEHOLDER,
        HEADER_PLACEHOLDER
    }

    val viewType: ViewType

    val isEnabled: Boolean
}
