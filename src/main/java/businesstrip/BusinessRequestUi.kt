package businesstrip

import app.ui.state.ViewState
import com.gartara.domain.entity.business_trip.BusinessRequest

/**
 * A business request as a list row; the row reads the request's tier, date, requester and order
 * type, and a tap hands the request itself on.
 */
class BusinessRequestUi(val request: BusinessRequest) : ViewState {
    override val viewType = ViewState.ViewType.ITEM
    override val isEnabled = true

    val tierType get() = request.tierType
    val createdAt get() = request.createdAt
    val requesterName get() = request.requesterName
    val requesterImage get() = request.requesterImage
    val orderType get() = request.orderType
}
