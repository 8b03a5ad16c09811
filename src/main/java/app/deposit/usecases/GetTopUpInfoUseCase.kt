/*
 * Returns the pending top-up details by asking WithdrawalApi2 for its withdrawal configuration; it
 * needs no parameters and does not change the result.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import pay.api.WithdrawalApi2
import topup2.PendingTopUp2

class GetTopUpInfoUseCase(
    private val topUpRepository: WithdrawalApi2
) : UseCase<Unit, PendingTopUp2>() {
    override suspend fun doWork(parameters: Unit): PendingTopUp2 {
        return topUpRepository.getWithdrawalConfig()
    }
}
