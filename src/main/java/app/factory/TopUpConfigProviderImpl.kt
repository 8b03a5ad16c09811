/*
 * Implements TopUpConfigProvider by delegating to a function held on the deposit config callback.
 */
package app.factory

import app.datastore.PreferenceStore
import app.mobilemoney.MobileMoneyDepositConfig
import app.mobilemoney.MobileMoneyDepositConfigCallback
import app.wallet10.WalletDependencies

class TopUpConfigProviderImpl(
    private val dataStoreManager: PreferenceStore,
    private val mobileMoneyDepositConfigCallback: MobileMoneyDepositConfigCallback,
    private val legacyBridgeManager: WalletDependencies,
    private val topUpUpdatesNotificator: TopUpUpdatesNotifier,
) : TopUpConfigProvider {
    override suspend fun getDepositConfig(): MobileMoneyDepositConfig {
        // returnMobileMoneyDepositConfig must be set before this runs; if it is null, the !!
        // throws NullPointerException.
        return mobileMoneyDepositConfigCallback.returnMobileMoneyDepositConfig!!.invoke()
    }
}
