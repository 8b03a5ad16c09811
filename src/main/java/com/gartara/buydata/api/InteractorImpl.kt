/*
 * Implements the interactor's single operation by running the nuke use case statelessly with a
 * Unit argument.
 */
package com.gartara.buydata.api

import com.gartara.buydata.domain.usecase.NukeUseCase
import com.gartara.buydata_api.BuyDataInteractor

internal class InteractorImpl(private val nukeUseClass: NukeUseCase) : BuyDataInteractor {

    override suspend fun nuke() {
        nukeUseClass.invokeStateless(Unit)
    }
}
