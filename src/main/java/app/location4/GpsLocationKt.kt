/*
 * Copies an Android Location's coordinates and accuracy into a GpsLocation; isLastKnownLocation
 * defaults to false for fresh fixes.
 */
package app.location4

import android.location.Location

fun Location.toGpsLocation(isLastKnownLocation: Boolean = false) =
    GpsLocation(
        latitude = latitude,
        longitude = longitude,
        isLastKnownLocation = isLastKnownLocation,
        accuracy = accuracy
    )
