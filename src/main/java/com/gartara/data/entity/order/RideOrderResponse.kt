package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.asUTCDate
import com.gartara.data.entity.place.LocationResponse
import com.gartara.data.entity.promo.PromoXResponse
import com.gartara.data.entity.ride.response.GartaRaResponse
import com.gartara.data.entity.ride.response.SafeCarDetails
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SafeCar

class RideOrderResponse(
    @SerializedName("id") override val id: Int,
    @SerializedName("order_manager_ride_id") override val orderManagerRideId: String,
    @SerializedName("origin") override val origin: LocationResponse,
    @SerializedName("destination") override val destination: LocationResponse,
    @SerializedName("requested_at") override val requestedAt: String,
    @SerializedName("picked_up_at") override val pickedUpAt: String,
    @SerializedName("completed_at") override val completedAt: String,
    @SerializedName("driver_rating") override val driverRating: Int?,
    @SerializedName("driver") override val gartaRa: GartaRaResponse,
    @SerializedName("receipt") override val receipt: ReceiptResponse?,
    @SerializedName("vehicle_type") override val vehicleType: String,
    @SerializedName("vehicle_subtype") override val vehicleSubtype: String?,
    @SerializedName("vehicle_details") override val safeCarDetails: SafeCarDetails?,
    @SerializedName("promo_x") override val promoXResponse: PromoXResponse?,
    @SerializedName("mom_status") override val momStatus: String? = null,
    @SerializedName("status") override val status: String? = null
) : GeneralRideOrderResponse(completedAt, id, orderManagerRideId, origin, destination, requestedAt, pickedUpAt, driverRating, gartaRa, receipt, vehicleType, vehicleSubtype, safeCarDetails, promoXResponse, momStatus, status), ResponseObject<Order.Ride> {

    /**
     * Timestamps are parsed as UTC. The vehicle type is resolved to a RideType twice: once for the
     * ride type, and once with vehicleSubtype for the tier.
     */
    override fun toDomain(): Order.Ride = Order.Ride(
        id,
        orderManagerRideId,
        origin.toDomain(),
        destination.toDomain(),
        requestedAt.asUTCDate(),
        pickedUpAt.asUTCDate(),
        completedAt.asUTCDate(),
        driverRating,
        gartaRa.toDomain(),
        receipt?.apply {
            this.receiptServiceType = KnownServiceTypes.RIDE
        }?.toDomain(momStatus ?: status) as Receipt.Ride?,
        RideType.fromVehicleType(this.vehicleType),
        mapSafeCar(),
        promoXResponse?.toDomain(),
        tierType = RideType.fromVehicleType(this.vehicleType).getTierType(vehicleSubtype),
        tripNotes = null
    )

    /**
     * Returns null when vehicle_details is absent. Driver identity comes from gartaRa and the car
     * from safeCarDetails. A null driverRating becomes 5.0, while 4 becomes 4.0. carNumber is left
     * empty, and accountId and subtype are null.
     */
    private fun mapSafeCar(): SafeCar? = safeCarDetails?.let {
        SafeCar(
            accountId = null,
            driverUUID = gartaRa.driverUUID,
            firstName = gartaRa.firstName,
            lastName = gartaRa.lastName,
            imageUrl = gartaRa.photoUrl,
            rating = driverRating?.toDouble() ?: 5.0,
            carNumber = "",
            subtype = null,
            manufacturer = safeCarDetails.manufacturer,
            model = safeCarDetails.model,
            colour = safeCarDetails.color,
            registrationNumber = safeCarDetails.registrationNumber,
            passengerSeatsCount = safeCarDetails.seatCount,
            phone = gartaRa.phoneNumber,
            vehicleSubtype = vehicleSubtype
        )
    }

}
