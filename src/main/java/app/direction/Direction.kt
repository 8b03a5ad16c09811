/*
 * Enumerates two horizontal directions: right and left.
 */
package app.direction

enum class Direction {
    RIGHT,
    LEFT
}
