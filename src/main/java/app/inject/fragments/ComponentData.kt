/*
 * Holds a UI control's text, click action, visibility and enabled state.
 */
package app.inject.fragments

data class ComponentData(
    val text: String = "",
    val onClick: () -> Unit = {},
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true
)
