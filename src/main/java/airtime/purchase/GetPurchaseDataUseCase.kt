/*
 * Reads the account's min and max from the balance API and the user's wallet from the wallet
 * interactor, and packs all three into PurchaseData.
 */
package airtime.purchase

import airtime.model.PurchaseData
import app.wallet10.WalletDependencies
import app.wallet5.BalanceApi
import com.gartara.android_core.usecases.UseCase

class PurchaseDataUseCase(
    private val configRepository: BalanceApi,
    private val legacyBridgeManager: WalletDependencies
) : UseCase<Unit, PurchaseData>() {

    override suspend fun doWork(parameters: Unit): PurchaseData {
        val balance = configRepository.getAccount()

        val wallet = legacyBridgeManager.interactor.getUserWallet()
        // If getAccount returned null, the !! throws NullPointerException here, after the wallet
        // has already been fetched.
        return PurchaseData(
            balance!!.min,
            balance.max,
            wallet
        )
    }

}
