package telranex

import app.account2.SolraBex as AgentProfile
import app.wallet.bank.BankDetailsRepository
import com.gartara.android_core.usecases.UseCase as UseCase2

class GetTransactionsUseCase(
    private val transactionsRepository: BankDetailsRepository
) : UseCase2<GetTransactionsUseCase.Params, AgentProfile>() {
    override suspend fun doWork(parameters: Params) = transactionsRepository.getBankDetails(parameters.bankNumber.orEmpty())

    /**
     * bankNumber may be null; getBankDetails then gets an empty id.
     */
    data class Params(
        val bankNumber: String?
    )
}
