/*
 * Adapts the public interactor interface to domain use cases, each run through invokeStateless:
 * checkStatus wraps the count of successful services in CheckStatusUseCase parameters, and nuke
 * runs NukeUseCase with Unit.
 */
package com.gartara.dradavel.api

import com.gartara.dradavel.domain.usecase.CheckStatusUseCase
import com.gartara.dradavel.domain.usecase.NukeUseCase
import com.gartara.dradavel_api.DradaVelInteractor
import com.gartara.dradavel_api.domain.InAppReviewStatus

class InteractorImpl(
    private val checkStatusUseCase: CheckStatusUseCase,
    private val nukeUseCase: NukeUseCase
) : DradaVelInteractor {
    override suspend fun checkStatus(totalNumberOfSuccessfulServices: Int): InAppReviewStatus {
        return checkStatusUseCase.invokeStateless(CheckStatusUseCase.Parameters(totalNumberOfSuccessfulServices))
    }

    override suspend fun nuke() {
        nukeUseCase.invokeStateless(Unit)
    }
}
