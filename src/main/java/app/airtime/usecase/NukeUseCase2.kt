/*
 * Runs nuke on the wallet repository and then on the balance repository, taking no input and
 * returning nothing.
 */
package app.airtime.usecase

import app.wallet5.BalanceApi
import app.wallet5.WalletApi
import com.gartara.android_core.usecases.UseCase

class NukeUseCase2(
    private val airtimeRepository: WalletApi,
    private val configRepository: BalanceApi
) : UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) {
        // If this call throws, the balance repository's nuke is never reached.
        airtimeRepository.nuke()
        configRepository.nuke()
    }
}
