/*
 * Layout-button settings; style and type are required, text size defaults to 16f and icon to null.
 */
package ui.button

data class SBButtonLayoutData(
    val text:String = "",
    val isVisible:Boolean = true,
    val isEnabled:Boolean = true,
    val onClick: () -> Unit = {},
    val sbButtonStyle: SBLayoutStyle,
    val sbButtonType: SBLayoutType,
    val textSize: Float = 16f,
    val allCaps:Boolean = false,
    val icon: Int? = null
)
