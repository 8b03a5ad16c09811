package com.gartara.domain.entity.business_trip

/**
 * The answer to a business trip approval request: the id the request is tracked under.
 */
data class BusinessTripApproval(val requestUuid: String)
