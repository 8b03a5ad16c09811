/*
 * Lists layout appearances: unelevated, outlined, or outlined with a background.
 */
package ui.button

enum class SBLayoutType {
    UnElevated,
    Outline,
    OutlineWithBackground
}
