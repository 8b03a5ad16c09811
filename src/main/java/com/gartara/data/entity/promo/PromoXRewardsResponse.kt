/*
 * Turns one Gson-parsed reward entry into a domain PromoXRewards. Unknown enum names fall back to
 * defaults instead of failing, and missing optional counts and texts become zero or empty. The
 * discount is built first from the type, percentage, cap and value fields, then passed into the
 * domain object.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoDiscount
import com.gartara.domain.entity.promo.PromoXRewards
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class PromoXRewardsResponse(
    @SerializedName("id")
    val id : String,
    @SerializedName("target_count")
    val targetCount : Int?,
    @SerializedName("current_count")
    val currentCount : Int?,
    @SerializedName("use_count")
    val useCount : Int?,
    @SerializedName("service_type_name")
    val serviceTypeName : String,
    @SerializedName("purpose")
    val purpose : String,
    @SerializedName("description")
    val description : String?,
    @SerializedName("vehicle_type")
    val vehicleType : String,
    @SerializedName("vehicle_subtype")
    val vehicleSubtype : String?,
    @SerializedName("cashless_only")
    val cashlessOnly : Boolean,
    @SerializedName("is_earned")
    val isEarned : Boolean,
    @SerializedName("expiry_date")
    val expiryData : Date,
    @SerializedName("type")
    val discountType:String?,
    @SerializedName("discount_percentage")
    val discountPercentage:Int?,
    @SerializedName("max_discount_amount")
    val maxDiscountAmount:Int?,
    @SerializedName("value")
    val discountValue:Int?
) {

    /**
     * Chooses the discount shape from the type field. Percentage types read percentage and cap,
     * and every other case reads the flat value.
     */
    private fun getPromoDiscount() : PromoDiscount {

        // An unrecognised type name falls back to a fixed-amount discount; a missing one stays null
        val type: Promo.Type? = discountType?.let {
            try {
                // Locale.ROOT keeps the case change independent of the device language, so
                // "x_perc_off_next_y_trips" always matches its enum constant.
                Promo.Type.valueOf(discountType.toUpperCase(Locale.ROOT))
            }
            catch (e: Exception){
                Promo.Type.X_AMNT_OFF_NEXT_Y_TRIPS

            }
        }
        // The when covers null and every listed constant with no else branch, so a new Promo.Type
        // constant makes this stop compiling until it is placed.
        return when (type) {
            // A missing field becomes 0. For example, percentage 20 with no max_discount_amount
            // gives PercentageDiscount(20, 0).
            Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS, Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS -> PromoDiscount.PercentageDiscount(
                discountPercentage = discountPercentage
                    ?: 0,
                maxDiscount = maxDiscountAmount ?: 0
            )
            Promo.Type.X_AMNT_OFF_NEXT_Y_TRIPS, Promo.Type.X_AMNT_OFF_FIRST_Y_TRIPS -> PromoDiscount.ValueDiscount(
                discountValue
                    ?: 0
            )
            // A missing type and the non-discount types still yield a flat discount. For example,
            // a null type with value 50 gives ValueDiscount(50).
            null ,Promo.Type.CREDIT_TOPUP , Promo.Type.NEXT_X_TRIPS , Promo.Type.FIRST_X_TRIPS , Promo.Type.GEOLOCATION  -> PromoDiscount.ValueDiscount(
                discountValue
                    ?: 0
            )
        }
    }

    fun asDomain() : PromoXRewards {
        // Unlike the discount type, this uses the default locale for the case change. Any name
        // that does not match a constant becomes RIDE.
        val serviceTypes = try {
            KnownServiceTypes.valueOf(serviceTypeName.toUpperCase(Locale.getDefault()))
        }
        catch (e:Exception){
            KnownServiceTypes.RIDE
        }
        val promoDiscount = getPromoDiscount()
        // Currency and tierName are always empty here, because the response carries neither field.
        return PromoXRewards(
            id = id,
            targetCount = targetCount?:0,
            currentCount =  currentCount?:0,
            useCount =  useCount?:0,
            serviceType =  serviceTypes,
            purpose = purpose,
            description =  description?:"",
            vehicleType =  vehicleType,
            vehicleSubtype =  vehicleSubtype?:"",
            cashlessOnly = cashlessOnly,
            isEarned = isEarned,
            expiryData = expiryData,
            promoDiscount = promoDiscount,
            currency = "",
            tierName = ""
        )
    }
}
