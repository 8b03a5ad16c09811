package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.asUTCDate
import com.gartara.data.entity.place.LocationResponse
import com.gartara.data.entity.promo.PromoXResponse
import com.gartara.data.entity.ride.response.ContactResponse
import com.gartara.data.entity.ride.response.InstructionResponse
import com.gartara.data.entity.ride.response.GartaRaResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt

/**
 * The JSON key "driver" fills gartaRa. The superclass gets completedAt first, then the fixed
 * strings "bike" and "standard", and null in two positions, so those values never come from JSON.
 */
class SendOrderResponse(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("order_manager_ride_id")
    override val orderManagerRideId: String,
    @SerializedName("origin")
    override val origin: LocationResponse,
    @SerializedName("destination")
    override val destination: LocationResponse,
    @SerializedName("requested_at")
    override val requestedAt: String,
    @SerializedName("picked_up_at")
    override val pickedUpAt: String,
    @SerializedName("completed_at")
    override val completedAt: String,
    @SerializedName("driver_rating")
    override val driverRating: Int?,
    @SerializedName("driver")
    override val gartaRa: GartaRaResponse,
    @SerializedName("receipt")
    override val receipt: ReceiptResponse?,
    @SerializedName("sender")
    val sender: ContactResponse,
    @SerializedName("recipient")
    val recipient: ContactResponse,
    @SerializedName("instruction")
    val instruction: InstructionResponse,
    @SerializedName("package_details")
    val packageDetails: String,
    @SerializedName("promo_x")
    override val promoXResponse: PromoXResponse?,
    @SerializedName("mom_status")
    override val momStatus: String?
) : GeneralRideOrderResponse(
    completedAt,
    id,
    orderManagerRideId,
    origin,
    destination,
    requestedAt,
    pickedUpAt,
    driverRating,
    gartaRa,
    receipt,
    "bike",
    "standard",
    null,
    promoXResponse,
    momStatus,
    null
), ResponseObject<Order.Send> {
    /**
     * The receipt is changed in place through apply, so receiptServiceType stays SEND on this
     * response after the call. It is then converted with momStatus and cast to Receipt.Send?. A
     * null receipt skips the whole chain and gives null.
     */
    override fun toDomain(): Order.Send {
        // The last two arguments are always empty lists.
        return Order.Send(
            id,
            origin.toDomain(),
            orderManagerRideId,
            destination.toDomain(),
            requestedAt.asUTCDate(),
            pickedUpAt.asUTCDate(),
            completedAt.asUTCDate(),
            driverRating,
            gartaRa.toDomain(),
            receipt?.apply { receiptServiceType = KnownServiceTypes.SEND }?.toDomain(momStatus) as Receipt.Send?,
            sender.toDomain(),
            recipient.toDomain(),
            instruction.toDomain(),
            packageDetails,
            promoXResponse?.toDomain(),
            emptyList(),
            emptyList()
        )
    }
}
