package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.asUTCDate
import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.TripHistoryListItem
import com.gartara.domain.entity.ride.RideType
import java.text.ParseException
import java.util.Locale

/**
 * response object that wraps a page of trip history items
 *
 * @property data List<TripHistoryListItemResponse> list
 * @property meta PaginationMetaResponse pagination meta object
 */
data class TripHistoryListItemResponseWrapper(
    @SerializedName("data") val data: List<TripHistoryListItemResponse>,
    @SerializedName("meta") val meta: PaginationMetaResponse
) : ResponseObject<PaginationObject<TripHistoryListItem>> {

    /**
     * Items are mapped in order, and any item that fails to convert makes the whole page fail;
     * none are skipped.
     */
    @Throws(ParseException::class)
    override fun toDomain(): PaginationObject<TripHistoryListItem> =
        PaginationObject(
            data.map { it.toDomain() },
            meta.toDomain()
        )

    /**
     * The nested Trip Item response object within TripHistoryListItemResponseWrapper data list
     *
     * @property rideOrder RideOrderResponse ride order
     * @property serviceType String service type
     */
    data class TripHistoryListItemResponse(
        @SerializedName("ride_order") val rideOrder: RideOrderResponse,
        @SerializedName("service_type") val serviceType: String
    ) : ResponseObject<TripHistoryListItem> {
        /**
         * @property uuid String trip uuid
         * @property state String order state
         * @property vehicleType String vehicle type
         * @property vehicleSubtype String vehicle sub type
         * @property pickedUpAt String? picked up at date in string format
         * @property completedAt String? completed at date in string format
         * @property requestedAt String requested at date in string format
         * @property receipt ReceiptResponse? receipt object
         * @property points Int? earned points
         */
        data class RideOrderResponse(
            @SerializedName("trip_uuid") val uuid: String,
            @SerializedName("status") val state: String,
            @SerializedName("vehicle_type") val vehicleType: String,
            @SerializedName("vehicle_subtype") val vehicleSubtype: String,
            @SerializedName("picked_up_at") val pickedUpAt: String?,
            @SerializedName("completed_at") val completedAt: String?,
            @SerializedName("requested_at") val requestedAt: String,
            @SerializedName("receipt") val receipt: ReceiptResponse?,
            @SerializedName("points") val points: Int?
        ) {
            /**
             * @property paymentMethods List<PaymentMethodResponse> list of used payment methods
             * @property currency String charge currency
             * @property totalCharge Double? trip charge
             * @property orderTotal Double order total
             * @property telcoInstitution String? telco institution
             * @property institution String? payment institution
             */
            data class ReceiptResponse(
                @SerializedName("payment_methods") val paymentMethods: List<PaymentMethodResponse>,
                @SerializedName("currency") val currency: String,
                @SerializedName("total_charge") val totalCharge: Double?,
                @SerializedName("order_total") val orderTotal: Double,
                @SerializedName("telco_institution") val telcoInstitution: String?,
                @SerializedName("institution") val institution: String?
            ) {
                /**
                 * The institution is not part of this response and is supplied by the caller when
                 * converting, since it lives on the enclosing receipt.
                 */
                data class PaymentMethodResponse(
                    @SerializedName("name") val name: String,
                    @SerializedName("amount") val amount: Double
                ) {
                    /**
                     * converts paymentMethodResponse to domain object
                     *
                     * @param institution String?
                     * @return PaymentMethod
                     */
                    fun toDomain(institution: String?): Receipt.PaymentMethod =
                        Receipt.PaymentMethod(
                            this.name, this.amount, institution
                        )
                }
            }

        }

        // Besides a ParseException from requestedAt, KnownServiceTypes.valueOf throws
        // IllegalArgumentException when the upper-cased service type matches no constant, so one
        // unknown type fails the whole item. Upper-casing uses the root locale, so the device
        // locale does not affect which name matches.
        @Throws(ParseException::class)
        override fun toDomain(): TripHistoryListItem {
            // Every payment method gets the same institution: telcoInstitution when present,
            // otherwise institution, otherwise null. With no receipt the list is empty rather than
            // null.
            val paymentMethods =
                rideOrder.receipt?.paymentMethods.orEmpty().map { method ->
                    method.toDomain(
                        rideOrder.receipt?.telcoInstitution
                            ?: rideOrder.receipt?.institution
                    )
                }
            // Only uuid, totalCharge, payment methods, requestedAt, currency, service type and
            // tier reach the domain item; state, vehicle timestamps and points are dropped. A
            // missing receipt yields a charge of 0.0 and currency "UGX", so callers cannot tell a
            // free trip from one without a receipt.
            return TripHistoryListItem(
                rideOrder.uuid,
                rideOrder.receipt?.totalCharge ?: 0.0,
                paymentMethods,
                rideOrder.requestedAt.asUTCDate(),
                rideOrder.receipt?.currency ?: "UGX",
                KnownServiceTypes.valueOf(serviceType.uppercase(Locale.ROOT)),
                RideType.fromVehicleType(rideOrder.vehicleType)
                    .getTierType(rideOrder.vehicleSubtype)
            )
        }
    }
}
