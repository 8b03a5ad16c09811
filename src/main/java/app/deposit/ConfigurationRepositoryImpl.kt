/*
 * Supplies deposit configuration by taking the locally provided deposit config and filling in the
 * user's phone number from the legacy user-details interactor.
 */
package app.deposit

import app.factory.TopUpConfigProvider
import app.mobilemoney.MobileMoneyDepositConfig
import app.wallet10.WalletDependencies
import app.account2.UserDetails
import pay.api.AccountRepository2

class ConfigurationRepositoryImpl(
    private val localDatasource: TopUpConfigProvider,
    private val legacyBridge: WalletDependencies
) : AccountRepository2 {
    override suspend fun getAccountInfo(): MobileMoneyDepositConfig {
        // A null user-details result leaves phoneNumber null in the copy.
        val phoneNumber = legacyBridge.interactor.getUserDetails(false)?.phoneNumber
        return localDatasource.getDepositConfig().copy(phoneNumber = phoneNumber)
    }

    override suspend fun getLimits(): UserDetails? {
        return legacyBridge.interactor.getUserDetails(false)
    }
}
