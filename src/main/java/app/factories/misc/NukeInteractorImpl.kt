/*
 * Carries out the nuke action by running the injected NukeUseCase2 once with a Unit argument.
 */
package app.factories.misc

import app.airtime.usecase.NukeUseCase2
import meltefen.MelteFenInteractor

class NukeInteractorImpl(private val nukeUseCase: NukeUseCase2) : MelteFenInteractor {
    override suspend fun nuke() {
        nukeUseCase.invokeStateless(Unit)
    }
}
