package telranex

import app.wallet.bank.BankTransferRepository
import bankaccount.Bank
import com.gartara.android_core.usecases.UseCase as UseCase2

class GetBanksUseCase(
    private val bankRepository: BankTransferRepository
) : UseCase2<Unit, List<Bank>>() {
    /**
     * Returns whatever list the repository supplies, without filtering.
     */
    override suspend fun doWork(parameters: Unit) = bankRepository.getBanks()
}
