/*
 * Fetches the user wallet with no input by calling getUserWallet(false) on the interactor held by
 * the injected WalletDependencies.
 */
package app.di.factories2

import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import app.account2.UserWallet

class GetDefaultWalletUseCase(private val legacyBridgeManager: WalletDependencies) : UseCase<Unit, UserWallet>() {

    override suspend fun doWork(parameters: Unit): UserWallet {
        return legacyBridgeManager.interactor.getUserWallet(false)
    }
}
