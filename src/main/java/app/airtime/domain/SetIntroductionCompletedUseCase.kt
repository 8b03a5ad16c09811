/*
 * Use case with no input or output whose only work is asking the WalletApi repository to refresh.
 */
package app.airtime.domain

import app.wallet5.WalletApi
import com.gartara.android_core.usecases.UseCase

class SetIntroductionCompletedUseCase(
    private val repository: WalletApi
): UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) {

        repository.refresh()

    }

}
