package app.di.factories2

import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import app.account2.UserWallet as Wallet2

class GetDefaultWalletUseCase(private val legacyBridgeManager: WalletDependencies) : UseCase<Unit, Wallet2>() {

    override suspend fun doWork(parameters: Unit): Wallet2 {
        // The false flag is passed through unchanged, and the wallet is returned without mapping.
        return legacyBridgeManager.interactor.getUserWallet(false)
    }
}
