/*
 * Exposes WalletRepository's limits-check stream as a subject use case that takes no input.
 */
package app.usecase

import com.gartara.android_core.usecases.SubjectUseCase as SubjectUseCase2
import kotlinx.coroutines.flow.Flow
import app.mobilemoney.WalletRepository

class CheckWalletLimitsUseCase(
    private val repository: WalletRepository,
) : SubjectUseCase2<Unit, Boolean>() {

    override fun createObservable(parameters: Unit): Flow<Boolean> {
        // The repository flow is returned directly, with no mapping or filtering.
        return repository.observeLimitsCheck()
    }
}
