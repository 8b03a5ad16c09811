/*
 * Lists the two button appearances: unelevated or outlined.
 */
package ui.button

enum class SBButtonType {
    UnElevated,
    Outline
}
