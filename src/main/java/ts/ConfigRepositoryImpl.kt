/*
 * Exposes wallet-to-mobile-money configuration and wallet checks by delegation: the top-up flag
 * and config fetch go to the local data source, while wallet info and amount checks read the user
 * wallet through the WalletDependencies interactor.
 */
package ts

import app.account2.UserWallet
import kotlinx.coroutines.flow.Flow
import local.ConfigLocalDataSource
import app.mobilemoney.WalletRepository as ConfigRepository
import app.wallet10.WalletDependencies

class ConfigRepositoryImpl(
    private val configLocalDataSource: ConfigLocalDataSource,
    private val legacyBridgeManager: WalletDependencies
) : ConfigRepository {
    override fun topUpEnabled(): Flow<Boolean> {
        return configLocalDataSource.topUpEnabled()
    }

    override suspend fun fetchConfig() {
        return configLocalDataSource.fetchConfig()
    }


    override suspend fun getWalletInfo(): UserWallet {
        return legacyBridgeManager.interactor.getUserWallet(true)
    }

    // An unknown balance never covers the amount.
    override suspend fun isAmountAllowed(amount: Double): Boolean {
        // Because the comparison is >=, a balance of 50.0 allows an amount of 50.0 but not 50.01.
        return (legacyBridgeManager.interactor.getUserWallet(true).balance?.let { it >= amount } ?: false)
    }

}
