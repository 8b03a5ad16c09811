package app.usecase

import app.account2.UserWallet
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.WalletRepository

/**
 * The user's default wallet, the one the wallet to mobile money flow withdraws from.
 */
class DefaultWalletUseCase(
    private val repository: WalletRepository
) : UseCase<Unit, UserWallet>() {

    override suspend fun doWork(parameters: Unit): UserWallet {
        return repository.getWalletInfo()
    }
}
