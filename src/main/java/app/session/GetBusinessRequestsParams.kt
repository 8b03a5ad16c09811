/*
 * Request state, page number and admin flag for BusinessRequestsLoader's query.
 */
package app.session

import com.gartara.domain.entity.business_trip.BusinessRequestState

data class GetBusinessRequestsParams(
    val businessRequestState: BusinessRequestState,
    val page: Int,
    val isAdmin: Boolean
)
