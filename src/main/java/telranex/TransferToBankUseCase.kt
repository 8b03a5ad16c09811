/*
 * Sends money to a bank account: it reads the user's wallet through the WalletDependencies
 * interactor, adds the wallet's currency and Denarius id to the caller's Params, and hands them
 * all to BankTransferRepository.transfer.
 */
package telranex

import app.account2.UserWallet
import app.wallet.bank.BankTransferRepository
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase

class TransferToBankUseCase(
    private val bankRepository: BankTransferRepository,
    private val legacyBridgeManager: WalletDependencies
) : UseCase<TransferToBankUseCase.Params, Unit>() {
    override suspend fun doWork(parameters: Params) {
        val interactor = legacyBridgeManager.interactor
        val wallet: UserWallet = interactor.getUserWallet()
        // A wallet with no currency set falls back to UGX.
        val currency = wallet.currency ?: "UGX"
        // With no Denarius id the method throws IllegalArgumentException before the repository is
        // called.
        val denariusId = wallet.denariusWalletId ?: throw IllegalArgumentException("Denarius ID is Null")

        with(parameters) {
            bankRepository.transfer(amount, bankId, accountNumber, accountName, note, currency, denariusId)
        }
    }

    data class Params(
        val amount: Double,
        val bankId: Long,
        val accountNumber: String?,
        val accountName: String?,
        val note: String?
    )
}
