/*
 * Wraps a business request into its list row and unwraps it again; toEntity(toUi(r)) returns r
 * itself.
 */
package businesstrip

import com.gartara.domain.entity.business_trip.BusinessRequest

class BusinessRequestMapper {
    fun toUi(request: BusinessRequest): BusinessRequestUi = BusinessRequestUi(request)

    fun toEntity(item: BusinessRequestUi): BusinessRequest = item.request
}
