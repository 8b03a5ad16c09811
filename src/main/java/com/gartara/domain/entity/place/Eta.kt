/*
 * Carries distance, duration and a polyline string as one Parcelable value.
 */
package com.gartara.domain.entity.place

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Eta(
            val distance: Int,
            val duration: Int,
            val polyline: String): Parcelable
