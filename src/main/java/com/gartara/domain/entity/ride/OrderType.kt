/*
 * Classifies orders along two axes, paired versus regular and ride versus send, and maps each one
 * to a known service type.
 */
package com.gartara.domain.entity.ride

import com.gartara.domain.entity.configuration.KnownServiceTypes

enum class OrderType {
    PAIRED_RIDE,
    REGULAR_RIDE,
    PAIRED_SEND,
    REGULAR_SEND;

    fun isPair(): Boolean = this == PAIRED_RIDE || this == PAIRED_SEND
    fun isRideOrder(): Boolean = this == PAIRED_RIDE || this == REGULAR_RIDE
    fun isDeliveryOrder(): Boolean = this == PAIRED_SEND || this == REGULAR_SEND
    /**
     * Both ride constants map to RIDE and both send constants map to SEND, whatever their pairing.
     */
    val serviceType: KnownServiceTypes
        get() = when (this) {
            PAIRED_RIDE -> KnownServiceTypes.RIDE
            REGULAR_RIDE -> KnownServiceTypes.RIDE
            PAIRED_SEND -> KnownServiceTypes.SEND
            REGULAR_SEND -> KnownServiceTypes.SEND
        }

    companion object {
        /**
         * The input is upper-cased before lookup, so "paired_ride" resolves to PAIRED_RIDE. A name
         * that matches no constant makes valueOf throw IllegalArgumentException.
         */
        fun getOrderType(orderType: String): OrderType {
            return OrderType.valueOf(orderType.uppercase())
        }
    }
}
