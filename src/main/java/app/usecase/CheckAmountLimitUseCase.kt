/*
 * Asks WalletRepository whether a given amount is allowed and returns its Boolean answer
 * unchanged.
 */
package app.usecase

import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.WalletRepository

class CheckAmountLimitUseCase(
    private val configRepository: WalletRepository
) : UseCase<Double, Boolean>() {

    override suspend fun doWork(parameters: Double): Boolean {
        return configRepository.isAmountAllowed(parameters)
    }
}
