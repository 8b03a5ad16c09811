/*
 * Gson-serialised pair of lock flags, sent as the trip_data object of the update-state request
 * body.
 */
package com.gartara.data.entity.business_trip.update_state

import com.google.gson.annotations.SerializedName

data class BusinessTripRequestStateTripData(
    @SerializedName("lock_tiers") val lockTiers: Boolean,
    @SerializedName("lock_location") val lockLocation: Boolean
)
