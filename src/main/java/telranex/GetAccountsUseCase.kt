/*
 * Returns the saved bank accounts from SavedBankAccountRepository as a list, taking no input and
 * adding no filtering of its own.
 */
package telranex

import app.wallet.bank.SavedBankAccountRepository
import bankaccount.BankAccount
import com.gartara.android_core.usecases.UseCase

class GetAccountsUseCase(
    private val accountRepository: SavedBankAccountRepository
) : UseCase<Unit, List<BankAccount>>() {
    override suspend fun doWork(parameters: Unit) = accountRepository.getSavedAccounts()
}
