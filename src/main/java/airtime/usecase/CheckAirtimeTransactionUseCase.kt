/*
 * Passes the phone number and amount unchanged to the wallet API's sendMoney call and returns no
 * value.
 */
package airtime.usecase

import app.wallet5.WalletApi
import com.gartara.android_core.usecases.UseCase

class CheckAirtimeTransactionUseCase(private val repository: WalletApi) :
    UseCase<CheckAirtimeTransactionUseCase.Params, Unit>() {

    data class Params(
        val phone: String,
        val amount: Double
    )

    override suspend fun doWork(parameters: CheckAirtimeTransactionUseCase.Params) {
        repository.sendMoney(parameters.phone, parameters.amount)
    }
}
