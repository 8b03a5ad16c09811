package com.gartara.data.entity.order

import com.gartara.data.entity.asUTCDate
import com.gartara.data.entity.food.response.FoodOrderResponse
import com.gartara.data.entity.place.LocationResponse
import com.gartara.data.entity.promo.PromoXResponse
import com.gartara.data.entity.ride.response.GartaRaResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.google.gson.annotations.SerializedName

class FoodDeliveryOrderResponse(
  @SerializedName("origin") override val origin: LocationResponse,
  @SerializedName("destination") override val destination: LocationResponse,
  @SerializedName("requested_at") override val requestedAt: String,
  @SerializedName("picked_up_at") override val pickedUpAt: String,
  @SerializedName("driver_rating") override val driverRating: Int?,
  @SerializedName("driver") override val gartaRa: GartaRaResponse,
  @SerializedName("receipt") override val receipt: ReceiptResponse?,
  @SerializedName("ride_id") val rideId: Int,
  @SerializedName("merchant") val merchantInfo: MerchantInfoResponse,
  @SerializedName("order") val order: FoodOrderResponse,
  @SerializedName("delivered_at") val deliveredAt: String,
  @SerializedName("promo_x") override val promoXResponse: PromoXResponse?,
  @SerializedName("mom_status") override val momStatus: String? = null
) : GeneralServiceOrderResponse(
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
), ResponseObject<Order.Food> {
  /**
   * The second argument is always null for food orders. rideId, merchant and the food order itself
   * come only from this subclass, not from the shared base fields.
   */
  override fun toDomain(): Order.Food {
    return Order.Food(
      rideId,
      null,
      origin.toDomain(),
      destination.toDomain(),
      requestedAt.asUTCDate(),
      pickedUpAt.asUTCDate(),
      deliveredAt.asUTCDate(),
      driverRating,
      gartaRa.toDomain(),
      receipt?.apply {
        receiptServiceType = KnownServiceTypes.FOOD
      }?.toDomain(momStatus) as Receipt.Food?,
      merchantInfo.toDomain(),
      this.order.toDomain(),
      promoXResponse?.toDomain()
    )
  }
}
