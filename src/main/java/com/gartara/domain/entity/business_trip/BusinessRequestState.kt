package com.gartara.domain.entity.business_trip

/**
 * Where a business trip request stands with the company's approvers. The backend names the
 * state by the constant's name (any case).
 */
enum class BusinessRequestState {
    PENDING,
    APPROVED,
    REJECTED,
    CANCELLED
}
