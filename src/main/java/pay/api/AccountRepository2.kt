package pay.api

import app.account2.UserDetails as ConfigurationResult
import app.mobilemoney.MobileMoneyDepositConfig

interface AccountRepository2 {
    suspend fun getLimits() : ConfigurationResult?

    suspend fun getAccountInfo() : MobileMoneyDepositConfig
}
