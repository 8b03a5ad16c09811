/*
 * Fetches bank details from BankDetailsRepository for the given bank number and returns them typed
 * as AgentProfile; a null number is passed on as it is.
 */
package telranex

import app.account2.SolraBex as AgentProfile
import app.wallet.bank.BankDetailsRepository
import com.gartara.android_core.usecases.UseCase

class GetTransactionsUseCase(
    private val transactionsRepository: BankDetailsRepository
) : UseCase<GetTransactionsUseCase.Params, AgentProfile>() {
    override suspend fun doWork(parameters: Params) = transactionsRepository.getBankDetails(parameters.bankNumber)

    data class Params(
        val bankNumber: String?
    )
}
