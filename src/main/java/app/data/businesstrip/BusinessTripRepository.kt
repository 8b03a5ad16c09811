/*
 * Turns a business trip booking into approval requests and sends them through BusinessTripApi. It
 * also lists business requests for a wallet and changes a request's state. createTripApproval
 * builds one BusinessApprovalTripData per leg with the shared companion helper, wraps each leg in
 * a BusinessTripApprovalRequest and picks the single or bulk endpoint. Every API Single passes
 * through the modify…WithDefaults helpers inherited from BaseRemoteDataSource before results are
 * mapped. The class keeps no state beyond the injected API, so its methods can be called in any
 * order.
 */
package app.data.businesstrip

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.business_trip.approval.BusinessApprovalTripData
import com.gartara.data.entity.business_trip.approval.BusinessApprovalTripData.BusinessOrderItem
import com.gartara.data.entity.business_trip.approval.BusinessTripApprovalRequest
import com.gartara.data.entity.business_trip.approval.CreateBulkTripApprovalRequests
import com.gartara.data.entity.business_trip.update_state.BusinessTripRequestStateTripData
import com.gartara.data.entity.business_trip.update_state.BusinessTripRequestUpdateStateRequest
import com.gartara.data.entity.ride.request.AtlaxWallet
import com.gartara.data.entity.ride.request.TripRequestMetaData
import com.gartara.data.repository.business_trip.data.BusinessTripApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessTripApproval
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.TierType
import io.reactivex.Single
import java.util.Locale

class BusinessTripRepository(
    private val businessTripApi: BusinessTripApi
) : BaseRemoteDataSource() {

    /**
     * Always emits a list, so callers handle one-way and round trips alike: one element for a
     * one-way trip, or the bulk response list when withReturnTrip is true. Both legs reuse the
     * same price estimate, price range, note and order items; only the two locations differ.
     */
    fun createTripApproval(
        tierType: TierType,
        pickUp: Location,
        destination: Location,
        businessWalletId: String,
        driverNumber: Int?,
        priceEstimateId: Int,
        priceEstimatePolyline: String,
        tripNote: String,
        centralWalletUUID: String,
        country: String,
        city: String,
        withReturnTrip: Boolean,
        minPrice: Double,
        maxPrice: Double,
        currency: String,
        requesterName: String,
        requesterPhoneNumber: String,
        requesterImage: String,
        businessOrderItem: List<BusinessOrderItem>,
        orderType: OrderType
    ): Single<List<BusinessTripApproval>> {
        // Outbound leg: pickUp is the start and destination the drop-off. The helper sets the
        // wallet, lock flags and metadata the same way for every leg.
        val tripApprovalData = toBusinessApprovalTripData(
            businessWalletId,
            tierType,
            orderType,
            priceEstimateId,
            priceEstimatePolyline,
            tripNote,
            centralWalletUUID,
            driverNumber,
            minPrice,
            maxPrice,
            currency,
            requesterName,
            requesterPhoneNumber,
            requesterImage,
            businessOrderItem,
            pickUp,
            destination
        )
        // city, country and centralWalletUUID sit on the request wrapper, and the helper also
        // copies centralWalletUUID into the trip metadata.
        val tripApprovalRequest =
            BusinessTripApprovalRequest(
                tripApprovalData,
                city,
                country,
                centralWalletUUID
            )
        return when (withReturnTrip) {
            true -> {
                // The return trip swaps pick-up and destination
                val tripApprovalDataReturn = toBusinessApprovalTripData(
                    businessWalletId,
                    tierType,
                    orderType,
                    priceEstimateId,
                    priceEstimatePolyline,
                    tripNote,
                    centralWalletUUID,
                    driverNumber,
                    minPrice,
                    maxPrice,
                    currency,
                    requesterName,
                    requesterPhoneNumber,
                    requesterImage,
                    businessOrderItem,
                    destination,
                    pickUp
                )
                // Same wrapper fields as the outbound request, so the two legs differ only in
                // their trip data.
                val tripApprovalRequestReturn =
                    BusinessTripApprovalRequest(
                        tripApprovalDataReturn,
                        city,
                        country,
                        centralWalletUUID
                    )
                // The outbound request comes first in the list and the return leg second, and both
                // go out in one bulk call.
                val bulkTripApprovalRequest = CreateBulkTripApprovalRequests(
                    listOf(tripApprovalRequest, tripApprovalRequestReturn)
                )

                businessTripApi
                    .createBulkTripApprovalRequest(bulkTripApprovalRequest)
                    .modifyListWithDefaults()
            }
            // The single endpoint returns one approval, which is wrapped in a one-element list to
            // match the type of the round-trip branch.
            false -> businessTripApi
                .createTripApprovalRequest(tripApprovalRequest)
                .modifySingleWithDefaults()
                .map { listOf(it) }
        }
    }

    /**
     * The Boolean in the returned pair tells the caller which list it got: true for requests
     * awaiting approval, false for the wallet's own requests. For example, admin = true with an
     * unauthorized token yields the individual page paired with false. page and limit pass
     * straight through to the API.
     */
    fun getBusinessRequests(
        businessWalletUUID: String,
        statue: String,
        page: Int,
        limit: Int,
        admin: Boolean
    ): Single<Pair<PaginationObject<BusinessRequest>, Boolean>> =
        when (admin) {
            // Errors other than Failure.AccessTokenUnauthorized are rethrown inside the resume
            // function, so they reach the subscriber unchanged. Only the unauthorized case
            // triggers the second call.
            true -> {
                // Admins fall back to their own requests when the token is unauthorized
                businessTripApi.getBusinessTripRequestsForApproval(statue, page, limit)
                    .modifySingleWithDefaults()
                    .map { it to true }
                    .onErrorResumeNext { e ->
                        when (e) {
                            is Failure.AccessTokenUnauthorized ->
                                businessTripApi.getBusinessTripRequestsForIndividual(
                                    businessWalletUUID,
                                    statue,
                                    page,
                                    limit
                                )
                                    .modifySingleWithDefaults()
                                    .map { it to false }
                            else -> throw e
                        }
                    }
            }
            // Non-admins never query the approval endpoint.
            false -> {
                businessTripApi
                    .getBusinessTripRequestsForIndividual(
                        businessWalletUUID,
                        statue,
                        page,
                        limit
                    )
                    .modifySingleWithDefaults()
                    .map { it to false }
            }
        }

    /**
     * Lock data is sent only when both flags are given. If either is null the nested trip data is
     * null, so lockTiers = true with lockLocation = null sends no lock values at all.
     */
    fun updateRequestState(
        requestUUID: String,
        newState: String,
        lockTiers: Boolean?,
        lockLocation: Boolean?
    ): Single<BusinessTripApproval> {
        return businessTripApi
            .updateBusinessTripRequestState(
                BusinessTripRequestUpdateStateRequest(
                    requestUUID,
                    newState,
                    if (lockTiers != null && lockLocation != null)
                        BusinessTripRequestStateTripData(lockTiers, lockLocation)
                    else null
                )
            )
            .modifySingleWithDefaults()
    }

    companion object {
        /**
         * Private and in the companion, so it reads no repository state; both legs of a round trip
         * come from it with only pickUp and destination swapped. Only latitude, longitude and
         * address are read from each input Location. rideType is the enum name lowercased with
         * Locale.ROOT, so it does not depend on the device locale; for example, SCHEDULED_RIDE
         * becomes scheduled_ride. lockLocation and lockTiers are always true at creation, and
         * updateRequestState is where other values can be sent.
         */
        private fun toBusinessApprovalTripData(
            businessWalletId: String,
            tierType: TierType,
            orderType: OrderType,
            priceEstimateId: Int,
            priceEstimatePolyline: String,
            tripNote: String,
            centralWalletUUID: String,
            driverNumber: Int?,
            minPrice: Double,
            maxPrice: Double,
            currency: String,
            requesterName: String,
            requesterPhoneNumber: String,
            requesterImage: String,
            businessOrderItem: List<BusinessOrderItem>,
            pickUp: Location,
            destination: Location
        ): BusinessApprovalTripData = BusinessApprovalTripData(
            wallet = AtlaxWallet(
                "0",
                businessWalletId,
                businessWalletId
            ),
            pickupLocation = Location(
                pickUp.latitude,
                pickUp.longitude,
                pickUp.address
            ),
            dropOffLocation = Location(
                destination.latitude,
                destination.longitude,
                destination.address
            ),
            vehicleType = tierType.rideType.vehicleType,
            vehicleSubType = tierType.vehicleSubtype,
            rideType = orderType.name.lowercase(Locale.ROOT),
            pairingId = driverNumber,
            minPrice = minPrice,
            maxPrice = maxPrice,
            currency = currency,
            requesterName = requesterName,
            requesterPhoneNumber = requesterPhoneNumber,
            requesterImage = requesterImage,
            tripRequestMetaData = TripRequestMetaData(
                priceEstimateId,
                priceEstimatePolyline,
                centralWalletUUID,
                tripNote,
                null
            ),
            lockLocation = true,
            lockTiers = true,
            businessOrderItem = businessOrderItem
        )
    }
}
