/*
 * Buys airtime by reading the user's wallet through the legacy bridge, then passing the phone,
 * amount, the wallet's currency, the provider and the wallet ID to the repository's transfer call.
 */
package airtime.usecase

import app.wallet10.WalletDependencies
import app.wallet5.WalletApi
import com.gartara.android_core.usecases.UseCase
import java.security.InvalidParameterException

class BuyAirtimeUseCase(
    private val repository: WalletApi,
    private val legacyBridgeManager: WalletDependencies
) :
    UseCase<BuyAirtimeUseCase.Params, Unit>() {

    data class Params(
        val phone: String,
        val amount: Double,
        val provider: String
    )

    override suspend fun doWork(parameters: BuyAirtimeUseCase.Params) {
        val walletInfo = legacyBridgeManager.interactor.getUserWallet()

        /**
         * A wallet with no currency falls back to "UGX".
         */
        val currency = walletInfo.currency ?: "UGX"
        /**
         * A missing wallet ID throws here, so transfer is never called.
         */
        val denariusWalletId =
            walletInfo.denariusWalletId ?: throw InvalidParameterException("Denarius Wallet ID is null")
        repository.transfer(
            parameters.phone,
            parameters.amount,
            currency,
            parameters.provider,
            denariusWalletId
        )
    }
}
