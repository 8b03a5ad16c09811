/*
 * Passes the amount in Params to BankTransferRepository.getFee and returns the Double it gives
 * back unchanged.
 */
package telranex

import app.wallet.bank.BankTransferRepository
import com.gartara.android_core.usecases.UseCase

class GetBankBalanceUseCase(
    private val bankRepository: BankTransferRepository
) : UseCase<GetBankBalanceUseCase.Params, Double>() {
    override suspend fun doWork(parameters: Params) = bankRepository.getFee(parameters.amount)

    data class Params(
        val amount: Double
    )
}
