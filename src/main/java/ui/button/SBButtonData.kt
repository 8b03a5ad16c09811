/*
 * Bundles a button's text, state, click action, style and type; only style and type have no
 * default.
 */
package ui.button

data class SBButtonData(
    val text:String = "",
    val isVisible:Boolean = true,
    val isEnabled:Boolean = true,
    val onClick: () -> Unit = {},
    val sbButtonStyle: SBButtonStyle,
    val sbButtonType: SBButtonType,
    val textAllCapital:Boolean = true,
    val isLoading: Boolean = false,
)
