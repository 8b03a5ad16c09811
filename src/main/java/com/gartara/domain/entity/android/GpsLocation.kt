/*
 * Holds one device position with its accuracy and whether it is the last known fix.
 */
package com.gartara.domain.entity.android

data class GpsLocation(
    val latitude : Double,
    val longitude : Double,
    val isLastKnownLocation : Boolean,
    val accuracy: Float
)
