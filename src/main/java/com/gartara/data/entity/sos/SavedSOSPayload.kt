/*
 * Holds a trip id together with an SOS UUID as one value.
 */
package com.gartara.data.entity.sos

data class SavedSOSPayload(
    val tripId: String,
    val sosUUID: String
)
