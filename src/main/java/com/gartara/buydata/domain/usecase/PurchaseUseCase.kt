/*
 * Buys an invoice by reading the user details and wallet, requiring a Denarius wallet id, and
 * passing both to the repository's purchase. It then calls getUserWallet with true.
 */
package com.gartara.buydata.domain.usecase

import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata_api.domain.Invoice
import java.security.InvalidParameterException

class PurchaseUseCase(
    private val repository: BillingRepository,
    private val legacyBridgeManager: WalletDependencies
) : UseCase<PurchaseUseCase.Parameters, Unit>() {
    data class Parameters(val invoice: Invoice)

    override suspend fun doWork(parameters: Parameters) {
        val userDetails = legacyBridgeManager.interactor.getUserDetails(false)
        /**
         * A null wallet id throws InvalidParameterException before purchase runs, so nothing is
         * bought.
         */
        val walletId = legacyBridgeManager.interactor.getUserWallet().denariusWalletId ?: throw InvalidParameterException("Denarius Wallet ID is Null")
        // Refresh the wallet once the purchase went through
        return repository.purchase(parameters.invoice, userDetails, walletId).also {
            legacyBridgeManager.interactor.getUserWallet(true)
        }
    }
}
