package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.getPaymentProcessState

class ReceiptResponse(
    @SerializedName("base_fare") val baseFare: Double?,
    @SerializedName("duration_charge") val duration: Double?,
    @SerializedName("distance_charge") val distance: Double?,
    @SerializedName("min_fare") val minFare: Double?,
    @SerializedName("sub_total") val subTotal: Double?,
    @SerializedName("rounding") val rounding: Double?,
    @SerializedName("total_charge") val total: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("payment_methods") val paymentMethods: List<PaymentMethodResponse>?,
    @SerializedName("adjustments") val adjustments: List<AdjustmentResponse>,
    @SerializedName("basket_price") val basketPrice: Double?,
    @SerializedName("delivery_fee") val deliveryFee: Double?,
    @SerializedName("order_total") val orderTotal: Double,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("telco_institution") val telcoInstitution: String?,
    @SerializedName("institution") val institution: String?
) {

    lateinit var receiptServiceType: KnownServiceTypes

    /**
     * Each !! throws NullPointerException when the server leaves out a field the chosen variant
     * needs; only minFare may stay null. Every payment method gets telcoInstitution, or
     * institution when that is null, and a missing list becomes empty.
     */
    fun toDomain(momStatus: String?): Receipt = when (this.receiptServiceType) {
        KnownServiceTypes.RIDE -> Receipt.Ride(total!!, currency!!, adjustments.map { it.toDomain() }, momStatus.getPaymentProcessState(), paymentMethods?.map { it -> it.toDomain(this.telcoInstitution ?: institution) }.orEmpty(), baseFare!!, duration!!, distance!!, minFare, subTotal!!, rounding!!)
        KnownServiceTypes.SEND -> Receipt.Send(total!!, currency!!, adjustments.map { it.toDomain() }, momStatus.getPaymentProcessState(), paymentMethods?.map { it -> it.toDomain(this.telcoInstitution ?: institution) }.orEmpty(), baseFare!!, duration!!, distance!!, minFare, subTotal!!, rounding!!)
        // Food reads the non-null orderTotal rather than total_charge, and its payment method is a
        // plain string.
        KnownServiceTypes.FOOD -> Receipt.Food(orderTotal, currency!!, adjustments.map { it.toDomain() }, momStatus.getPaymentProcessState(), paymentMethod!!, basketPrice!!, deliveryFee!!)
    }

    class AdjustmentResponse(@SerializedName("name") val name: String, @SerializedName("adjustment") val value: Double) : ResponseObject<Receipt.Adjustment> {
        override fun toDomain() = Receipt.Adjustment(name, value)
    }

    class PaymentMethodResponse(@SerializedName("name") val name: String, @SerializedName("amount") val value: Double) {
        fun toDomain(institution: String?) = Receipt.PaymentMethod(name, value, institution)
    }
}
