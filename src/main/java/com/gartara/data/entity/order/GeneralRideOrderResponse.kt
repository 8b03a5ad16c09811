/*
 * Extends the general service order with ride-only fields: completion time, numeric id and
 * order-manager ride id. Every property is open and @Transient, so Gson skips these fields. JSON
 * values reach them only through subclass overrides that carry @SerializedName. The constructor
 * forwards the shared arguments unchanged to GeneralServiceOrderResponse.
 */
package com.gartara.data.entity.order

import com.gartara.data.entity.place.LocationResponse
import com.gartara.data.entity.promo.PromoXResponse
import com.gartara.data.entity.ride.response.GartaRaResponse
import com.gartara.data.entity.ride.response.SafeCarDetails

open class GeneralRideOrderResponse(
  @Transient open val completedAt: String?,
  @Transient open val id: Int,
  @Transient open val orderManagerRideId: String?,
  @Transient override val origin: LocationResponse,
  @Transient override val destination: LocationResponse,
  @Transient override val requestedAt: String,
  @Transient override val pickedUpAt: String,
  @Transient override val driverRating: Int?,
  @Transient override val gartaRa: GartaRaResponse,
  @Transient override val receipt: ReceiptResponse?,
  @Transient override val vehicleType: String,
  @Transient override val vehicleSubtype: String?,
  @Transient override val safeCarDetails: SafeCarDetails?,
  @Transient override val promoXResponse: PromoXResponse?,
  @Transient override val momStatus: String?,
  @Transient override val status: String?
) : GeneralServiceOrderResponse(
  origin,
  destination,
  requestedAt,
  pickedUpAt,
  driverRating,
  gartaRa,
  receipt,
  vehicleType,
  vehicleSubtype,
  safeCarDetails,
  promoXResponse,
  momStatus,
  status
)
