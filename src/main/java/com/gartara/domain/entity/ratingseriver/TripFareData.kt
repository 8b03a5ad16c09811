/*
 * Sealed hierarchy of three Parcelable trip payloads that all share an orderId, so a when over it
 * can be exhaustive without an else branch.
 */
package com.gartara.domain.entity.ratingseriver

import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType
import kotlinx.parcelize.Parcelize

sealed class TripFareData : Parcelable {
    abstract val orderId: String

    @Parcelize
    data class TripReport(
        override val orderId: String,
        val driverId: String,
        val rideType: RideType,
        val serviceType: KnownServiceTypes,
        val rate: Float
    ) : TripFareData()

    @Parcelize
    data class TripBillPending(
        override val orderId: String,
        val amount: Double,
        val currency: String,
        val telcoInstitution: String
    ) : TripFareData()

    @Parcelize
    data class TripBillDetails(
        override val orderId: String
    ) : TripFareData()
}
