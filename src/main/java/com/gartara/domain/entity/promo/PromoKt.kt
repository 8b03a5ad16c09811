/*
 * Converts promos into a PromoService with separate slots: the first positional one for boda
 * rides, carRide for car rides and send for everything else. A single Promo fills one slot chosen
 * by its service and vehicle type, while a list takes the first match per slot and merges the
 * per-promo results with plus.
 */
@file:JvmName("PromoKt")

package com.gartara.domain.entity.promo

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.configuration.PromoCode
import com.gartara.domain.entity.configuration.PromoService
import com.gartara.domain.entity.ride.RideType

fun Promo.toPromoService(): PromoService {
    val promoCode = PromoCode()
    // Amount-off types copy amount truncated to Int (150.9 becomes 150), percentage types copy
    // discountPercentage, and CREDIT_TOPUP and GEOLOCATION set neither.
    when (type) {
        Promo.Type.NEXT_X_TRIPS,
        Promo.Type.FIRST_X_TRIPS,
        Promo.Type.X_AMNT_OFF_NEXT_Y_TRIPS,
        Promo.Type.X_AMNT_OFF_FIRST_Y_TRIPS -> promoCode.nextPromoAmountOff = this.amount.toInt()
        Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS,
        Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS -> promoCode.nextPromoPercentageOff = discountPercentage
        else -> {}
    }
    promoCode.cashlessOnly = this.cashlessOnly
    // Only RIDE is split by vehicle type; a null or other serviceType lands in send.
    return when (serviceType) {
        KnownServiceTypes.RIDE -> {
            when (vehicleType) {
                RideType.BODA -> PromoService(promoCode)
                RideType.CAR -> PromoService(carRide = promoCode)
            }
        }
        else -> PromoService(
            send = promoCode
        ) // other services
    }
}

/**
 * Returns null for a null list or when nothing matches; later duplicates per slot and promos that
 * are neither RIDE nor SEND are ignored.
 */
fun List<Promo>?.toPromoService(): PromoService? {
    val promoCodes = this
    val promoCodeBoda = promoCodes?.firstOrNull { it.serviceType == KnownServiceTypes.RIDE && it.vehicleType == RideType.BODA }
    val promoCodeCar = promoCodes?.firstOrNull { it.serviceType == KnownServiceTypes.RIDE && it.vehicleType == RideType.CAR }
    val promoCodeSend = promoCodes?.firstOrNull { it.serviceType == KnownServiceTypes.SEND }
    // With a car promo, merges boda (or an empty PromoService) with car; otherwise boda alone,
    // possibly null.
    val promoCodeBodaAndCar = if (promoCodeCar != null) {
        val promoServiceBoda = promoCodeBoda?.toPromoService() ?: PromoService()
        val promoServiceCar = promoCodeCar.toPromoService()
        promoServiceBoda.plus(promoServiceCar)
    } else promoCodeBoda?.toPromoService()
    return if (promoCodeBodaAndCar != null) {
        val promoServiceRideBodaAndCar = promoCodeBodaAndCar
        val promoServiceSend = promoCodeSend?.toPromoService() ?: PromoService()
        promoServiceRideBodaAndCar.plus(promoServiceSend)
    } else promoCodeSend?.toPromoService()
}
