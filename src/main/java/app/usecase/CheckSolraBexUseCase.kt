/*
 * Passes network, phone, account name and amount to TransactionRepository.checkSolraBex and
 * returns nothing.
 */
package app.usecase

import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.TransactionRepository

class CheckSolraBexUseCase(
    private val repository: TransactionRepository
) : UseCase<CheckSolraBexUseCase.Params, Unit>() {

    /**
     * Only amount is required. The three text fields may be null and are forwarded as they are.
     */
    data class Params(
        val network: String?,
        val phone: String?,
        val accountName: String?,
        val amount: Double,
    )

    override suspend fun doWork(parameters: Params) {
        repository.checkSolraBex(
            parameters.network,
            parameters.phone,
            parameters.accountName,
            parameters.amount
        )
    }
}
