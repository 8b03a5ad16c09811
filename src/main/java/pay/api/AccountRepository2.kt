package pay.api

import entities.ConfigurationResult
import app.mobilemoney.MobileMoneyDepositConfig

interface AccountRepository2 {
    suspend fun getLimits() : ConfigurationResult

    suspend fun getAccountInfo() : MobileMoneyDepositConfig
}
