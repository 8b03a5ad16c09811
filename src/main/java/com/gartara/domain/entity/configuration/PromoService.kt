/*
 * Holds one optional `PromoCode` per service and merges two such groupings field by field.
 */
package com.gartara.domain.entity.configuration

/**
 * An object which groups a [PromoCode] by each service.
 */
data class PromoService(
    val bodaRide: PromoCode? = null,
    val carRide: PromoCode? = null,
    val send: PromoCode? = null,
    val food: PromoCode? = null
) {
    /**
     * The left operand wins: each field keeps this object's value unless it is null. For example,
     * a null `carRide` plus `carRide` X gives X.
     */
    operator fun plus(otherPromoService: PromoService): PromoService {
        return PromoService(
            bodaRide = bodaRide ?: otherPromoService.bodaRide,
            carRide = carRide ?: otherPromoService.carRide,
            send = send ?: otherPromoService.send,
            food = food ?: otherPromoService.food
        )
    }
}
