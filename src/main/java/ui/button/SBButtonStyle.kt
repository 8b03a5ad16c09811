/*
 * Gives each button style a high and a radius value, such as 60 and 10.
 */
package ui.button

enum class SBButtonStyle(val high: Int, val radius: Int) {
    LessHighMoreRadius(50, 16),
    MoreHighLessRadius(60, 10)
}
