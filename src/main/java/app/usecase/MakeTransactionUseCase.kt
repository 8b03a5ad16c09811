/*
 * Sends an amount to a recipient through TransactionRepository, taking the currency and wallet id
 * from the wallet that WalletDependencies supplies.
 */
package app.usecase

import app.wallet10.WalletDependencies
import app.wallet7.Recipient
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.TransactionRepository

class MakeTransactionUseCase(
    private val repository: TransactionRepository,
    private val legacyBridgeManager: WalletDependencies,
) : UseCase<MakeTransactionUseCase.Params, Unit>() {

    data class Params(
        val amount: Double,
        val recipient: Recipient?,
    )

    override suspend fun doWork(parameters: Params) {
        val wallet = legacyBridgeManager.interactor.getUserWallet()
        /**
         * If the wallet has no currency, "UGX" is used. A null denariusWalletId throws
         * IllegalArgumentException while the arguments are evaluated, so makeTransaction is never
         * called.
         */
        repository.makeTransaction(
            parameters.amount,
            parameters.recipient,
            wallet.currency ?: "UGX",
            wallet.denariusWalletId ?: throw IllegalArgumentException("Denarius Wallet ID is null")
        )
    }
}
