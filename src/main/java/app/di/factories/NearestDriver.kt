/*
 * Holds a driver's coordinates and vehicle subtype as plain values.
 */
package app.di.factories

data class NearestDriver(
    val lat: Double,
    val lng: Double,
    val vehicleSubType: String
)
