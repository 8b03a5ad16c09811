/*
 * Fetches UserWallet details from WalletRepository with no input and returns them unchanged.
 */
package app.usecase

import app.account2.UserWallet
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.WalletRepository

class GetWalletInfoUseCase(
    private val repository: WalletRepository
) : UseCase<Unit, UserWallet>() {

    override suspend fun doWork(parameters: Unit): UserWallet {
        return repository.getWalletInfo()
    }
}
