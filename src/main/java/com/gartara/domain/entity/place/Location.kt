package com.gartara.domain.entity.place

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map with its street address; the address is empty when only coordinates are
 * known (last-seen positions, GPS fixes).
 */
@Parcelize
data class Location(
    val latitude: Double,
    val longitude: Double,
    val address: String = ""
) : Parcelable {

    /** Straight-line distance in metres to [other] (pick-up to drop-off, pick-up to the GPS fix). */
    fun distanceTo(other: Location): Float {
        val results = FloatArray(1)
        android.location.Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results)
        return results[0]
    }

    /** True when [other] lies within [NEARLY_SAME_METERS] of this point, whatever the addresses say. */
    fun isNearlySameLocation(other: Location): Boolean = distanceTo(other) <= NEARLY_SAME_METERS

    private companion object {
        const val NEARLY_SAME_METERS = 50f
    }
}
