/*
 * Three location accuracy levels, which extension functions map to request priorities and provider
 * names.
 */
package app.location4

enum class Accuracy {
    LOW_POWER,
    BALANCED,
    HIGH
}
