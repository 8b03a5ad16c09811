/*
 * Lists the states a mandate can be in; only PENDING is not final, so FAILED and SUCCEEDED both
 * end it.
 */
package com.gartara.domain.entity.wallet

enum class AirtelMandateStatus {
    PENDING,
    FAILED,
    SUCCEEDED;

    val isFinalStatus: Boolean get() = when (this) {
        AirtelMandateStatus.PENDING -> false
        AirtelMandateStatus.FAILED,
        AirtelMandateStatus.SUCCEEDED -> true
    }

}
