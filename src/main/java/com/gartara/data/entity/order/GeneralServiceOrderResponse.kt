/*
 * Declares the fields that service order responses share: locations, timestamps, driver, receipt,
 * vehicle, promo and status data. Every property is open and @Transient, and Gson excludes
 * transient fields. As a result, JSON is read only into subclass overrides annotated with
 * @SerializedName, and this class otherwise holds whatever its constructor receives.
 */
package com.gartara.data.entity.order

import com.gartara.data.entity.place.LocationResponse
import com.gartara.data.entity.promo.PromoXResponse
import com.gartara.data.entity.ride.response.GartaRaResponse
import com.gartara.data.entity.ride.response.SafeCarDetails

open class GeneralServiceOrderResponse(
    @Transient open val origin: LocationResponse,
    @Transient open val destination: LocationResponse,
    @Transient open val requestedAt: String,
    @Transient open val pickedUpAt: String,
    @Transient open val driverRating: Int?,
    @Transient open val gartaRa: GartaRaResponse,
    @Transient open val receipt: ReceiptResponse?,
    @Transient open val vehicleType: String,
    @Transient open val vehicleSubtype: String?,
    @Transient open val safeCarDetails: SafeCarDetails?,
    @Transient open val promoXResponse: PromoXResponse?,
    @Transient open val momStatus: String?,
    @Transient open val status: String?
)
