/*
 * Suspending contract that returns the list of saved bank accounts.
 */
package app.wallet.bank

import bankaccount.BankAccount

interface SavedBankAccountRepository {
	suspend fun getSavedAccounts(): List<BankAccount>
}
