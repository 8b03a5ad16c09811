/*
 * Reads a ride payload from JSON and converts it into the domain Service.Ride. The annotated
 * overrides supply the values behind GeneralRideResponse's properties. The ride type is resolved
 * by matching the vehicle type against the RideType entries. Stops and rematching are not part of
 * this payload, so the conversion fills them with an empty list and null.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import java.util.Date
import java.util.Locale

class RideDetailsResponse(
    @SerializedName("id") override val id: String?,
    @SerializedName("trip_id") override val tripId: String?,
    @SerializedName("state") override val rideState: String?,
    @SerializedName("driver_id") override val driverId: Int?,
    @SerializedName("driver_acct_id") override val driverAccountId: String?,
    @SerializedName("wallet_id") override val walletId: String?,
    @SerializedName("origin") override val origin: LocationResponse,
    @SerializedName("destination") override val destination: LocationResponse,
    @SerializedName("requested_at") override val requestedAt: Date?,
    @SerializedName("accepted_at") override val acceptedAt: Date?,
    @SerializedName("arrived_at") override val arrivedAt: Date?,
    @SerializedName("pickedup_at") override val pickedUpAt: Date?,
    @SerializedName("is_pair") override val isPair: Boolean,
    @SerializedName("vehicle_type") override val vehicleType: String?,
    @SerializedName("vehicle_subtype") val vehicleSubtype: String?
) : GeneralRideResponse(
    id,
    tripId,
    rideState,
    driverId,
    driverAccountId,
    walletId,
    origin,
    destination,
    requestedAt,
    acceptedAt,
    arrivedAt,
    pickedUpAt,
    isPair,
    vehicleType ?: "",
    vehicleSubtype ?: ""
), ResponseObject<Service.Ride> {

    /**
     * Recomputed on every read. first throws NoSuchElementException if no RideType matches. A null
     * vehicle type falls back to BODA's value, so it resolves to the first entry sharing that
     * value. Matching ignores case, so a payload value that differs only in letter case still
     * matches.
     */
    private val rideType: RideType
        get() {
            return RideType.values().first {
                it.vehicleType.equals(vehicleType ?: RideType.BODA.vehicleType, ignoreCase = true)
            }
        }

    /**
     * Reads rideType once into a local. A null id becomes an empty string. A null state fails on
     * !!, and an unknown state fails in valueOf after being upper-cased with Locale.ROOT.
     */
    override fun toDomain(): Service.Ride {
        val rideType = this.rideType
        return Service.Ride(
            id = this.id ?: "",
            tripId = this.tripId,
            state = Service.State.valueOf(rideState!!.toUpperCase(Locale.ROOT)),
            driverId = this.driverId,
            driverAccountId = this.driverAccountId,
            walletId = this.walletId,
            origin = this.origin.toDomain(),
            destination = this.destination.toDomain(),
            requestedAt = this.requestedAt,
            acceptedAt = this.acceptedAt,
            arrivedAt = this.arrivedAt,
            pickedUpAt = this.pickedUpAt,
            isPair = isPair,
            type = rideType,
            vehicleSubtype = this.vehicleSubtype ?: "",
            stops = emptyList(),
            rematching = null
        )
    }
}
