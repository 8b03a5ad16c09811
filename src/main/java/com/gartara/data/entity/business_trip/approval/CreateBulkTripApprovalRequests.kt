/*
 * Top-level body that sends several approval requests at once under the camelCase key
 * tripRequests.
 */
package com.gartara.data.entity.business_trip.approval

import com.google.gson.annotations.SerializedName

data class CreateBulkTripApprovalRequests(
    @SerializedName("tripRequests") val businessTripApprovalRequest: List<BusinessTripApprovalRequest>
)
