/*
 * Response for customer location updates: the body carries no data, so conversion yields Unit.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject

class AtlaxUpdateCustomerLocationResponse : ResponseObject<Unit> {
    override fun toDomain() {
    }
}
