/*
 * Fetches the user's wallets for the local country: it first runs GetCountryIdFromLocalUseCase,
 * then passes that id to FeesApi.getProviders.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import app.account2.UserWallet
import pay.api.FeesApi

class GetRemoteWalletsUseCase(
    private val walletRepository: FeesApi,
    private val getCountryIdFromLocalUseCase: GetCountryIdFromLocalUseCase
) : UseCase<Unit, List<UserWallet>>() {

    override suspend fun doWork(parameters: Unit): List<UserWallet> {

        val countryId = getCountryIdFromLocalUseCase.invokeStateless(Unit)

        // The returned list is passed back unchanged; SendTopUpUseCase searches it for the credit
        // wallet.
        return walletRepository.getProviders(countryId)
    }
}
