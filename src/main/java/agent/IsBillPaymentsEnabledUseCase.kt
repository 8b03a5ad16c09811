/*
 * Reports whether the agent is enabled by asking the agent bills service's isAgentEnabled.
 */
package agent

import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase

class IsBillPaymentsEnabledUseCase(private val repository: AgentBillsService) : UseCase<Unit, Boolean>() {
    override suspend fun doWork(parameters: Unit): Boolean {
        return repository.isAgentEnabled()
    }

}
