/*
 * Reports, as a Boolean and with no input, whether the WalletApi repository says it is linked.
 */
package app.di.factories2

import com.gartara.android_core.usecases.UseCase
import app.wallet5.WalletApi

class GetAirtimeFlagUseCase(private val repository: WalletApi) : UseCase<Unit, Boolean>() {

    override suspend fun doWork(parameters: Unit): Boolean {
        return repository.isLinked()
    }
}
