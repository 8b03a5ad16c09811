package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.RideType
import java.util.Date
import java.util.Locale

class VoucherResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("purpose") val purpose: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("promotion_id") val promotionId: String?,
    @SerializedName("target_count") val targetCount: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("discount_percentage") val discountPercentage: Int?,
    @SerializedName("max_discount_amount") val maxDiscountAmount: Int?,
    @SerializedName("cashless_only") val cashlessOnly: Boolean?,
    @SerializedName("expiry_date") var expiresAt: Date?,
    @SerializedName("min_order_value") val minOrderValue: Int?,
    @SerializedName("vehicle_type") val vehicleType: String,
    @SerializedName("vehicle_subtype") val vehicleSubtype: String,
    @SerializedName("user_promo_code_id") val userPromoCodeId: String?,
    @SerializedName("use_count") val useCount: Int?,
    @SerializedName("usage_limit") val usageLimit: Int?,
    @SerializedName("user_usage_limit") val userUsageLimit: Int?
) : ResponseObject<RideEstimate.Voucher> {

    private fun getPromoDomain(): Promo {
        // The type string is uppercased with Locale.ROOT and looked up by exact enum name, so
        // "x_perc_off_next_y_trips" maps to X_PERC_OFF_NEXT_Y_TRIPS; a name with no matching
        // constant makes valueOf throw IllegalArgumentException, and a null type falls back to
        // NEXT_X_TRIPS.
        val promoType = type?.let { Promo.Type.valueOf(it.toUpperCase(Locale.ROOT)) } ?: Promo.Type.NEXT_X_TRIPS
        // The two percentage types get a value of 0.0 here because their percentage and cap are
        // passed separately below; every other type passes the flat amount.
        val discountPercentageDouble = when(promoType) {
            Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS, Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS -> {
                0.0
            }
            else -> {
                this.amount
            }
        }

        // The Pair holds the percentage first and the cap second. It is filled, with 0 for missing
        // values, only for the two percentage types; all other types pass null for both.
        val maxDiscountAmount = when(promoType) {
            Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS, Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS -> {
                Pair(discountPercentage ?: 0, this.maxDiscountAmount ?: 0)
            }
            else -> Pair(null, null)
        }

        // A missing expiry becomes the current moment via Date(); a missing cashless flag becomes
        // false; missing counters become 0; a null user promo code id becomes an empty string;
        // serviceType is always null.
        return Promo(promoType, code, purpose, discountPercentageDouble, expiresAt ?: Date(), maxDiscountAmount.first, maxDiscountAmount.second, minOrderValue, cashlessOnly ?: false, vehicleType = RideType.fromVehicleType(vehicleType), vehicleSubtype = vehicleSubtype, userPromoCodeId = userPromoCodeId.orEmpty(), useCount = useCount ?: 0, usageLimit = usageLimit ?: 0, userUsageLimit = userUsageLimit ?: 0, serviceType = null)
    }

    /**
     * A new Promo is built on every call, so a change to expiresAt is reflected the next time this
     * runs.
     */
    override fun toDomain(): RideEstimate.Voucher {
        return RideEstimate.Voucher(
                id = this.id,
                code = this.code,
                purpose = this.purpose,
                amount = this.amount,
                promo = this.getPromoDomain()
        )
    }
}
