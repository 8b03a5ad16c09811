/*
 * Returns review status for a count of successful services; both calls suspend.
 */
package com.gartara.dradavel_api

import com.gartara.dradavel_api.domain.InAppReviewStatus

interface DradaVelInteractor {
    suspend fun checkStatus(totalNumberOfSuccessfulServices: Int): InAppReviewStatus
    suspend fun nuke()
}
