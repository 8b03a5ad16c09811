/*
 * Supplies saved bank accounts for SavedBankAccountRepository from a hard-coded list rather than
 * from any stored or remote source.
 */
package app.repository3

import app.wallet.bank.SavedBankAccountRepository
import bankaccount.Bank
import bankaccount.BankAccount

class BankAccountsDataSource : SavedBankAccountRepository {

    // Fixed sample accounts
    override suspend fun getSavedAccounts(): List<BankAccount> {
        // A new list is built on each call and nothing is awaited, so the suspend call returns at
        // once; both entries use bank id 1.
        return listOf(
            BankAccount(
                bank = Bank(1, "KCB", "https://www.logolynx.com/images/logolynx/0a/0a812e2e4cd35aad7b96afb242130a47.jpeg"),
                accountName = "John Doe",
                accountNumber = "Acc. ****1234",
            ),
            BankAccount(
                bank = Bank(1, "KCB", "https://www.logolynx.com/images/logolynx/0a/0a812e2e4cd35aad7b96afb242130a47.jpeg"),
                accountName = "John Doe",
                accountNumber = "Acc. ****1234",
            ),
        )
    }
}
