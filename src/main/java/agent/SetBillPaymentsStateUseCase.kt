/*
 * Passes the given flag to the agent bills service's setAgentEnabled, the counterpart of
 * IsBillPaymentsEnabledUseCase.
 */
package agent

import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase

class SetBillPaymentsStateUseCase(private val repository: AgentBillsService) : UseCase<Boolean, Unit>() {

    override suspend fun doWork(parameters: Boolean) {
        repository.setAgentEnabled(parameters)
    }

}
