/*
 * Enumerates three flexibility values, and JavaTypeAttributes defaults to INFLEXIBLE.
 */
package app.typing

enum class Flexibility {
    INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND;
}
