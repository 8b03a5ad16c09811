/*
 * Reads the account information and returns only its countryCode as an Int;
 * GetRemoteWalletsUseCase uses it to look up providers.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import pay.api.AccountRepository2

class GetCountryIdFromLocalUseCase(
    private val configurationRepository: AccountRepository2
) : UseCase<Unit, Int>() {
    override suspend fun doWork(parameters: Unit): Int {
        return configurationRepository.getAccountInfo().countryCode;
    }
}
