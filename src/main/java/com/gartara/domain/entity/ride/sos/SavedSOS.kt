/*
 * Pairs a trip identifier with the UUID of an SOS saved for it.
 */
package com.gartara.domain.entity.ride.sos

data class SavedSOS(
    val tripID: String,
    val sosUUID: String
)
