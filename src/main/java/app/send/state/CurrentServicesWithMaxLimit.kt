/*
 * Holds two integers: a current services count and its maximum limit.
 */
package app.send.state

data class CurrentServicesWithMaxLimit(
    val currentServices: Int,
    val maxLimit: Int
)
