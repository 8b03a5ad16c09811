/*
 * Looks up fees for the account's currency: it reads the account information first, then asks
 * FeesApi for the fees in that currency.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import pay.api.AccountRepository2
import pay.api.FeesApi
import topup.api.model.TopUpCommissionResponse

class GetFeesUseCase(
    private val walletRepository: FeesApi,
    private val configurationRepository: AccountRepository2
) : UseCase<Unit, TopUpCommissionResponse>() {
    override suspend fun doWork(parameters: Unit): TopUpCommissionResponse {
        val config = configurationRepository.getAccountInfo()
        // A null currency becomes an empty string, so getFees is still called rather than skipped.
        return walletRepository.getFees(config.currency.orEmpty())
    }
}
