/*
 * Reports the status of one top-up by passing the wrapped id to WithdrawalApi2.getWithdrawal and
 * returning its deposit status event unchanged.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import legacy.DepositStatusEvent
import pay.api.WithdrawalApi2

class GetTopUpStatusUseCase(
    private val topUpRepository: WithdrawalApi2
) : UseCase<GetTopUpStatusParams, DepositStatusEvent>() {
    override suspend fun doWork(parameters: GetTopUpStatusParams): DepositStatusEvent {
        return topUpRepository.getWithdrawal(parameters.id);
    }
}
