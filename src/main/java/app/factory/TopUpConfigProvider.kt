/*
 * Supplies the mobile money deposit configuration through a suspending call.
 */
package app.factory

import app.mobilemoney.MobileMoneyDepositConfig

interface TopUpConfigProvider {
    suspend fun getDepositConfig(): MobileMoneyDepositConfig
}
