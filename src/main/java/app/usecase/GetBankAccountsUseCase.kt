/*
 * Loads Amount entries from TransactionRepository.getBankAccounts, takes no input and returns the
 * repository's list unchanged.
 */
package app.usecase

import app.wallet7.Amount
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.TransactionRepository

class GetBankAccountsUseCase(
    private val repository: TransactionRepository,
) : UseCase<Unit, List<Amount>>() {

    override suspend fun doWork(parameters: Unit): List<Amount> {
        return repository.getBankAccounts()
    }
}
