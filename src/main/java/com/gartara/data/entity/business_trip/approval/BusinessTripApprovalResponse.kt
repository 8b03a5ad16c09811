package com.gartara.data.entity.business_trip.approval

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.business_trip.BusinessTripApproval

class BusinessTripApprovalResponse(
    @SerializedName("request_uuid") val requestUuid: String,
) : ResponseObject<BusinessTripApproval> {
    override fun toDomain(): BusinessTripApproval = BusinessTripApproval(requestUuid)
}
