package app.usecase

import app.account2.UserWallet as Wallet2
import com.gartara.android_core.usecases.UseCase as UseCase2
import app.mobilemoney.WalletRepository

class GetWalletInfoUseCase(
    private val repository: WalletRepository
) : UseCase2<Unit, Wallet2>() {

    /**
     * Takes no input and returns the repository's wallet as it is.
     */
    override suspend fun doWork(parameters: Unit): Wallet2 {
        return repository.getWalletInfo()
    }
}
