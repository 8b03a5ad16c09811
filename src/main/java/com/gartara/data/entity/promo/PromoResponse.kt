package com.gartara.data.entity.promo

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.Promo.Type.NEXT_X_TRIPS
import com.gartara.domain.entity.promo.Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS
import com.gartara.domain.entity.promo.Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS
import com.gartara.domain.entity.ride.RideType
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

class PromoResponse(
    @SerializedName(value = "type", alternate = ["promo_code_type"]) val type: String?,
    @SerializedName("code") var code: String?,
    @SerializedName("purpose") var purpose: String?,
    @SerializedName(value = "amount", alternate = ["value"]) val amount: Double,
    @SerializedName("expiry_date") var expiresAt: Date?,
    @SerializedName("discount_percentage") val discountPercentage: Int?,
    @SerializedName("max_discount_amount") val maxDiscountAmount: Int?,
    @SerializedName("min_order_value") val minOrderValue: Int?,
    @SerializedName("service_type") val serviceType: String?,
    @SerializedName("cashless_only") val cashlessOnly: Boolean?,

    @SerializedName("vehicle_type") val vehicleType: String?,

    @SerializedName("vehicle_subtype") val vehicleSubtype: String?,

    @SerializedName("user_promo_code_id") val userPromoCodeId: String?,
    @SerializedName("use_count") val useCount: Int?,
    @SerializedName("usage_limit") val usageLimit: Int?,
    @SerializedName("user_usage_limit") val userUsageLimit: Int?

) : ResponseObject<Promo> {

    override fun toDomain() =
        Promo(
            type = type?.let { Promo.Type.valueOf(it.toUpperCase(Locale.ROOT)) }
                ?: NEXT_X_TRIPS,
            code = code ?: "",
            purpose = purpose ?: "",
            amount = when (type?.let { Promo.Type.valueOf(it.toUpperCase(Locale.ROOT)) }
                ?: NEXT_X_TRIPS) {
                // For example, type "x_perc_off_first_y_trips" with amount 50.0 gives amount 0.00,
                // while a null type becomes NEXT_X_TRIPS and keeps 50.0.
                X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS -> 0.00
                else -> amount
            },
            expiresAt = expiresAt ?: Date(),
            discountPercentage = type?.let { Promo.Type.valueOf(it.toUpperCase(Locale.ROOT)) }
                ?.let {
                    // Here a null type gives null directly instead of defaulting to NEXT_X_TRIPS,
                    // which ends in the same null as the else branch.
                    when (it) {
                        X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS -> discountPercentage
                            ?: 0
                        else -> null
                    }
                },
            maxDiscountAmount = type?.let { Promo.Type.valueOf(it.toUpperCase(Locale.ROOT)) }
                ?.let { when (it) {
                    X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS -> maxDiscountAmount
                        ?: 0
                    else -> null
                }
                },
            minOrderValue = minOrderValue,
            cashlessOnly = cashlessOnly ?: false,
            vehicleType = RideType.fromVehicleType(vehicleType),
            vehicleSubtype = vehicleSubtype.orEmpty(),
            userPromoCodeId = userPromoCodeId.orEmpty(),
            useCount = useCount ?: 0,
            usageLimit = usageLimit ?: 0,
            userUsageLimit = userUsageLimit ?: 0,
            serviceType = serviceType?.let {
                // An unknown service type is caught and stored as null, so it does not fail the
                // whole conversion.
                try {
                    KnownServiceTypes.valueOf(it.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    null
                }
            }
        )

    /**
     * Converts a usage count and limit pair straight into Promo.Usage, with no defaults applied.
     */
    class UsageResponse(@SerializedName("count") val count: Int, @SerializedName("limit") val limit: Int) : ResponseObject<Promo.Usage> {
        override fun toDomain(): Promo.Usage {
            return Promo.Usage(count, limit)
        }
    }
}
