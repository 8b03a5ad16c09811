/*
 * Pairs each list filter with a request state; STAFF_REQUESTS and PENDING_REQUEST share PENDING,
 * so the state alone cannot tell them apart.
 */
package businesstrip3

import com.gartara.domain.entity.business_trip.BusinessRequestState

enum class BusinessRequestFilter(val state: BusinessRequestState) {
    STAFF_REQUESTS(BusinessRequestState.PENDING),
    PENDING_REQUEST(BusinessRequestState.PENDING),
    APPROVED_REQUEST(BusinessRequestState.APPROVED),
    REJECTED_REQUEST(BusinessRequestState.REJECTED),
}
