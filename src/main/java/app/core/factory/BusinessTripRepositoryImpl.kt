/*
 * Adapts the app-level business trip repository onto a remote data source, passing each call
 * straight through and returning its Rx Single unchanged. Enum arguments are turned into their
 * name strings and delivery items into request objects before they leave. No state is kept between
 * calls.
 */
package app.core.factory

import app.data.businesstrip.BusinessTripRepository as BusinessTripRemoteDataSource
import com.gartara.data.entity.business_trip.approval.asRequest
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.business_trip.BusinessTripApproval
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.TierType
import io.reactivex.Single

class BusinessTripRepositoryImpl(
    private val businessTripRemoteDataSource: BusinessTripRemoteDataSource
) : app.repository.BusinessTripRepository {

    /**
     * The status enum is sent by its name, so renaming a BusinessRequestState constant changes the
     * value the remote side receives. The lock flags stay nullable and are forwarded as given.
     */
    override fun updateApprovalStatus(
        requestUUID: String,
        status: BusinessRequestState,
        lockTiers: Boolean?,
        lockLocation: Boolean?
    ): Single<BusinessTripApproval> =
        businessTripRemoteDataSource.updateRequestState(requestUUID, status.name, lockTiers, lockLocation)

    /**
     * Arguments are forwarded by position, so their order here must match createTripApproval's
     * parameter list. tripNote goes before centralWalletUUID, and orderType moves to the end,
     * after the converted delivery items.
     */
    override fun createBusinessTrip(
        tierType: TierType,
        pickUp: Location,
        destination: Location,
        businessWalletId: String,
        driverReferenceNumber: Int?,
        priceEstimateId: Int,
        priceEstimatePolyline: String,
        centralWalletUUID: String,
        tripNote: String,
        country: String,
        city: String,
        withReturnTrip: Boolean,
        minPrice: Double,
        maxPrice: Double,
        currency: String,
        requesterName: String,
        requesterPhoneNumber: String,
        requesterImage: String,
        orderType: OrderType,
        businessDeliveryItems: List<BusinessRequest.BusinessDeliveryItem>
    ): Single<List<BusinessTripApproval>> =
        businessTripRemoteDataSource.createTripApproval(
            tierType,
            pickUp,
            destination,
            businessWalletId,
            driverReferenceNumber,
            priceEstimateId,
            priceEstimatePolyline,
            tripNote,
            centralWalletUUID,
            country,
            city,
            withReturnTrip,
            minPrice,
            maxPrice,
            currency,
            requesterName,
            requesterPhoneNumber,
            requesterImage,
            businessDeliveryItems.map { it.asRequest() },
            orderType
        )

    /**
     * As in updateApprovalStatus, the state filter goes out as its enum name. Page and limit are
     * forwarded without checks.
     */
    override fun getBusinessRequests(
        businessWalletUUID: String,
        statue: BusinessRequestState,
        page: Int,
        limit: Int,
        isAdmin: Boolean
    ): Single<Pair<PaginationObject<BusinessRequest>, Boolean>> =
        businessTripRemoteDataSource.getBusinessRequests(businessWalletUUID, statue.name, page, limit, isAdmin)

}
