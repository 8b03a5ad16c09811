package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.order.MerchantInfoResponse
import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.FoodDetails
import com.gartara.domain.entity.ride.Service
import java.util.Date
import java.util.Locale

class FoodDetailsResponse(
    @SerializedName("id") val deliveryId: String?,
    @SerializedName("origin") val origin: LocationResponse,
    @SerializedName("destination") val destination: LocationResponse,
    @SerializedName("state") val orderState: String,
    @SerializedName("merchant") val merchantInfo: MerchantInfoResponse,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("driver_id") override val driverId: Int?,
    @SerializedName("ride_id") val rideId: String?,
    @SerializedName("trip_id") val tripId: String?,
    @SerializedName("requested_at") val requestedAt: Date?,
    @SerializedName("confirmed_at") val confirmedAt: Date?,
    @SerializedName("prepared_at") val preparedAt: Date?,
    @SerializedName("picked_up_at") val pickedUpAt: Date?,
    @SerializedName("delivered_at") val deliveredAt: Date?
) : GeneralServiceResponse(driverId), ResponseObject<Service.Food> {

    /**
     * The first six values are passed by position and the rest by name. The state is upper-cased
     * with Locale.ROOT, so "picked_up" becomes "PICKED_UP" whatever the device locale. valueOf
     * throws IllegalArgumentException when no constant matches.
     */
    override fun toDomain(): Service.Food {
        return Service.Food(
            deliveryId,
            origin.toDomain(),
            destination.toDomain(),
            FoodDetails.OrderState.valueOf(orderState.toUpperCase(Locale.ROOT)),
            orderId,
            driverId,
            rideId = rideId,
            merchantInfo = merchantInfo.toDomain(),
            requestedAt = requestedAt,
            confirmedAt = confirmedAt,
            preparedAt = preparedAt,
            pickedUpAt = pickedUpAt,
            deliveredAt = deliveredAt
        )
    }
}
