/*
 * Fetches the list of banks from BankTransferRepository, taking no input, and returns it
 * unchanged.
 */
package telranex

import app.wallet.bank.BankTransferRepository
import bankaccount.Bank
import com.gartara.android_core.usecases.UseCase

class GetBanksUseCase(
    private val bankRepository: BankTransferRepository
) : UseCase<Unit, List<Bank>>() {
    override suspend fun doWork(parameters: Unit) = bankRepository.getBanks()
}
