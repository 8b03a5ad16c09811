/*
 * Gives each layout style a high and a radius value, such as 55 and 14.
 */
package ui.button

enum class SBLayoutStyle(val high: Int, val radius: Int) {
    LessHighMoreRadius(50, 16),
    MoreHighLessRadius(55, 14)
}
