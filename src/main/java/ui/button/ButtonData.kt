/*
 * Holds a button's title, click action, and enabled and visible flags.
 */
package ui.button

data class ButtonData(
    val title: String,
    val onClick: () -> Unit,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true
)
