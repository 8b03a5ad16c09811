/*
 * Immutable position fix with its accuracy and whether it came from the last known location.
 */
package app.location4

data class GpsLocation (
    val latitude: Double,
    val longitude: Double,
    val isLastKnownLocation: Boolean,
    val accuracy: Float
)
