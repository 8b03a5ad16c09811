/*
 * Looks up account information for a phone number through TransactionRepository and returns it as
 * the aliased AgentProfile type.
 */
package app.usecase

import app.account2.SolraBex as AgentProfile
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.TransactionRepository

class GetAccountInfoUseCase(
    private val repository: TransactionRepository
) : UseCase<GetAccountInfoUseCase.Params, AgentProfile>() {

    data class Params(
        val phoneNumber: String?,
    )

    override suspend fun doWork(parameters: Params): AgentProfile {
        /**
         * A null phoneNumber is passed on unchanged.
         */
        return repository.getAccountInfo(parameters.phoneNumber)
    }
}
