/*
 * Declares business trip requests: creating one, listing them per business wallet page by page,
 * and changing a request's approval status.
 */
package app.repository

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.business_trip.BusinessTripApproval
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.TierType
import io.reactivex.Single

interface BusinessTripRepository {
    /**
     * lockTiers and lockLocation are nullable, so an update can leave either choice unset.
     */
    fun updateApprovalStatus(
        requestUUID: String,
        status: BusinessRequestState,
        lockTiers: Boolean?,
        lockLocation: Boolean?
    ): Single<BusinessTripApproval>

    /**
     * Returns a list of approvals rather than a single one. driverReferenceNumber is the only
     * nullable argument; every other field must be supplied.
     */
    fun createBusinessTrip(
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
    ): Single<List<BusinessTripApproval>>


    /**
     * The result pairs the page of requests with a Boolean that the signature does not name.
     * isAdmin is passed along with each page and limit.
     */
    fun getBusinessRequests(
        businessWalletUUID: String,
        statue: BusinessRequestState,
        page: Int,
        limit: Int,
        isAdmin:Boolean
    ): Single<Pair<PaginationObject<BusinessRequest>, Boolean>>
}
