/*
 * Asks TransactionRepository for the transfer fee on the amount in Params and returns that fee as
 * a Double.
 */
package app.usecase

import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.TransactionRepository

class GetTransferFeesUseCase(
    private val repository: TransactionRepository
) : UseCase<GetTransferFeesUseCase.Params, Double>() {

    data class Params(
        val amount: Double,
    )

    override suspend fun doWork(parameters: Params): Double {
        return repository.getTransferFee(parameters.amount)
    }
}
