/*
 * Holds the live status snapshot: ongoing rides plus an optional top-up notification, which
 * defaults to null.
 */
package com.gartara.domain.entity.realtimestatus

import com.gartara.domain.entity.ride.OngoingRide
import com.gartara.domain.entity.topup.TopUpNotification

data class RealTimeStatus(
    val ongoingRides: List<OngoingRide>,
    val topUpNotification: TopUpNotification? = null
)
