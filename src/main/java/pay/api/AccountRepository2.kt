/*
 * Suspending source of the user's limits, which may be null, and of the mobile money deposit
 * config.
 */
package pay.api

import app.account2.UserDetails
import app.mobilemoney.MobileMoneyDepositConfig

interface AccountRepository2 {
    suspend fun getLimits() : UserDetails?

    suspend fun getAccountInfo() : MobileMoneyDepositConfig
}
