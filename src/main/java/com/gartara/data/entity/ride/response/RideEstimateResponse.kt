package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.promo.PromoXResponse
import com.gartara.data.entity.place.LocationResponse as PlaceResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoXDetails
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.TierData
import com.gartara.domain.entity.ride.TierType
import java.text.ParseException
import java.util.Date
import java.util.Locale

data class RideEstimateResponse(
    @SerializedName("estimates")
    val paymentEstimateResponse: List<PaymentEstimateResponse>,
    @SerializedName("polyline")
    val polyline: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("origin")
    val origin: PlaceResponse,
    @SerializedName("destination")
    val destination: PlaceResponse,
    @SerializedName("voucher")
    val voucher: VoucherResponse?,
    @SerializedName("price_estimate_id")
    val priceEstimateId: Int,
    @SerializedName("vehicle_subtype")
    val vehicleSubtype: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("display_position")
    val displayPosition: Int?,
    @SerializedName("vehicle_subtype_seat_count")
    val vehicleSubtypeSeatCount: Int?,
    @SerializedName("is_default_tier")
    val isDefaultTier: Boolean?,
    @SerializedName("promo_x")
    val promoX: PromoXResponse?,
    @SerializedName("is_ev_available")
    val isEvAvailable: Boolean?,
    val tiersType: String?
) : ResponseObject<RideEstimate> {

    /**
     * A null tiersType makes the !! throw NullPointerException, and a name that matches no
     * TierType makes valueOf throw IllegalArgumentException, so the whole conversion fails.
     */
    @Throws(ParseException::class)
    override fun toDomain(): RideEstimate {
        val paymentEstimates = paymentEstimateResponse.mapNotNull { it.toDomain() }
        val originLocation = origin.toDomain()
        val destinationLocation = destination.toDomain()
        val voucherDomain = voucher?.toDomain()
        // A missing flag counts as false.
        val evAvailable = isEvAvailable == true
        // The tier name is uppercased with the default locale, while the voucher type below uses
        // Locale.ROOT.
        val tierData = TierData(
            TierType.valueOf(tiersType!!.uppercase(Locale.getDefault())),
            vehicleSubtype.orEmpty(),
            displayName.orEmpty(),
            description.orEmpty(),
            icon.orEmpty(),
            displayPosition ?: 0,
            vehicleSubtypeSeatCount ?: 0,
            isDefaultTier ?: false
        )
        val promo = promoX?.toDomain()
        // A missing voucher or type falls back to NEXT_X_TRIPS; a type of
        // "x_perc_off_next_y_trips" becomes X_PERC_OFF_NEXT_Y_TRIPS.
        val promoType = voucher?.type?.let { Promo.Type.valueOf(it.uppercase(Locale.ROOT)) }
            ?: Promo.Type.NEXT_X_TRIPS
        // Percentage vouchers carry no fixed amount, only a percentage and a cap.
        val amount = when (promoType) {
            // For every other type, a missing amount becomes 0.
            Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS, Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS -> null
            else -> voucher?.amount?.toInt() ?: 0
        }
        // Percentage types get a percentage and cap, each 0 when missing; other types get null for
        // both, so the details carry either an amount or this pair.
        val (discountPercentage, maxDiscountAmount) = when (promoType) {
            Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS, Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS ->
                (voucher?.discountPercentage ?: 0) to (voucher?.maxDiscountAmount ?: 0)
            else -> null to null
        }
        // Both fields are required; if promoX itself is null, copy yields null and no promo is set
        // even with a qualifying voucher.
        val promoXDomain = if (voucher?.promotionId != null && voucher.targetCount != null) {
            // Progress restarts at 0, and the details are stamped with the current time.
            promo?.copy(
                current = 0,
                target = voucher.targetCount,
                promoCodeEnabled = true,
                promoXDetails = PromoXDetails(
                    null,
                    amount,
                    discountPercentage,
                    maxDiscountAmount,
                    0,
                    Date(),
                    null,
                    0,
                    null,
                    null,
                    null,
                    promoType,
                    voucher.cashlessOnly ?: false
                )
            )
        } else {
            // Without a qualifying voucher, the promo passes through unchanged.
            promo
        }
        // Arguments are positional: currency comes before duration, unlike the field order above.
        return RideEstimate(
            paymentEstimates,
            polyline,
            currency,
            duration,
            distance,
            originLocation,
            destinationLocation,
            voucherDomain,
            priceEstimateId,
            tierData,
            promoXDomain,
            evAvailable
        )
    }
}
