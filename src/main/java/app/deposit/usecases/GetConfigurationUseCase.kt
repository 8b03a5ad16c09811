/*
 * Fetches the account information from the injected AccountRepository2 and returns it unchanged as
 * the deposit configuration; it takes no input.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.MobileMoneyDepositConfig
import pay.api.AccountRepository2

class GetConfigurationUseCase(
    private val configurationRepository: AccountRepository2
) : UseCase<Unit, MobileMoneyDepositConfig>() {
    override suspend fun doWork(parameters: Unit): MobileMoneyDepositConfig {
        return configurationRepository.getAccountInfo()
    }
}
