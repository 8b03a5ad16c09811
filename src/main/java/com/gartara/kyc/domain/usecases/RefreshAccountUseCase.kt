/*
 * Asks the account repository to refresh the account and returns the Account it produces; the use
 * case takes no input.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc_api.domain.Account

class RefreshAccountUseCase(
    private val accountRepository: AccountRepository
) : UseCase<Unit, Account> () {

    override suspend fun doWork(parameters: Unit): Account {
        return accountRepository.refreshAccount()
    }
}
