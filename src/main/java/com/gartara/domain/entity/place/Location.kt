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
) : Parcelable
