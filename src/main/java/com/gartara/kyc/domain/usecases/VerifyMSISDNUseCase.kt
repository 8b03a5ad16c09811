/*
 * Loads the current account and asks the ISDN identity repository to verify it. It takes no input
 * and returns Unit.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc.domain.repository.ISDNIdentityVerificationRepository

internal class VerifyMSISDNUseCase(
        private val msisdnRepository: ISDNIdentityVerificationRepository,
        private val accountRepository: AccountRepository
) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {
        // The account is loaded first because the verification call needs it as its argument. The
        // two suspending calls run one after the other.
        val account = accountRepository.getAccount()
        msisdnRepository.verifyISDNIdentity(account)
    }
}
