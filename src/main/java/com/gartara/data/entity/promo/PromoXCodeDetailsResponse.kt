/*
 * Converts a Gson-parsed promo-code detail record into the domain PromoXDetails. Like
 * PromoResponse, it parses the type string into Promo.Type, defaults to NEXT_X_TRIPS when the type
 * is absent, and lets that type decide whether the flat value or the percentage and cap carry
 * data. Counts and flags default to zero or false. Ids, vehicle fields and the service type name
 * pass through unchanged and may be null.
 */
package com.gartara.data.entity.promo

import com.gartara.data.entity.asUTCDate
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS
import com.gartara.domain.entity.promo.Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS
import com.gartara.domain.entity.promo.PromoXDetails
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.util.Locale

data class PromoXCodeDetailsResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("value") val value: Int?,
    @SerializedName("discount_percentage") val discountPercentage: Int?,
    @SerializedName("max_discount_amount") val maxDiscountAmount: Int?,
    @SerializedName("use_count") val useCount: Int?,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("user_uuid") val userUUID: String?,
    @SerializedName("promotion_id") val promotionId: String?,
    @SerializedName("target_count") val targetCount: Int?,
    @SerializedName("service_type_name") val serviceTypeName: String?,

    @SerializedName("vehicle_type") val vehicleType: String?,
    @SerializedName("vehicle_subtype") val vehicleSubtype: String?,

    @SerializedName("cashless_only") val cashlessOnly: Boolean?,

    @SerializedName(value = "type", alternate = ["voucher_type"]) val promoType: String?
) {

    /**
     * Declared to throw ParseException from parsing the expiry string. An unmatched type string
     * also throws, from valueOf.
     */
    @Throws(ParseException::class)
    fun toDomain() = PromoXDetails(
        id = id,
        value = when (promoType?.let {
                    // toUpperCase uses Locale.ROOT so the device locale cannot change the
                    // letters and break the match.
                    Promo.Type.valueOf(
                        it.toUpperCase(Locale.ROOT)
                    )
                }
            ?: Promo.Type.NEXT_X_TRIPS
        ) {
            // Percentage types null the flat value, unlike PromoResponse, which uses 0.00. For
            // example, a null type with value 30 gives NEXT_X_TRIPS and keeps 30.
            X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS -> null
            else -> value ?: 0
        },
        discountPercentage = when (promoType?.let{
                    Promo.Type.valueOf(
                        it.toUpperCase(Locale.ROOT)
                    )
                }
            ?: Promo.Type.NEXT_X_TRIPS
        ) {
            // Percentage types turn a missing percentage into 0, and every other type, including
            // the null-type default, gets null.
            X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS -> discountPercentage
                ?: 0
            else -> null
        },
        maxDiscountAmount = when (promoType?.let {
                    Promo.Type.valueOf(
                        it.toUpperCase(Locale.ROOT)
                    )
                }
            ?: Promo.Type.NEXT_X_TRIPS
        ) {
            // Same split as the percentage: on a percentage type a missing cap becomes 0, and on
            // any other type the cap is null.
            X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS -> maxDiscountAmount
                ?: 0
            else -> null
        },
        useCount = useCount ?: 0,
        expiryDate = expiryDate.asUTCDate(),
        userUUID = userUUID,
        targetCount = targetCount ?: 0,
        serviceTypeName = serviceTypeName,
        vehicleType = vehicleType,
        vehicleSubtype = vehicleSubtype,
        promoType = promoType?.let { Promo.Type.valueOf(it.toUpperCase(Locale.ROOT)) }
            ?: Promo.Type.NEXT_X_TRIPS,
        cashlessOnly = cashlessOnly ?: false

    )
}
