/*
 * Gets an agent commission by passing the given commission parameters unchanged to the agent bills
 * service's updateCommission and returning its result.
 */
package agent

import app.agent.bills.AgentBillsService
import app.billpayments.data.AgentCommission
import com.gartara.android_core.usecases.UseCase

class GetAgentCommissionUseCase(private val repository: AgentBillsService) : UseCase<GetAgentCommissionParams, AgentCommission>() {
    override suspend fun doWork(parameters: GetAgentCommissionParams): AgentCommission {
        return repository.updateCommission(parameters)
    }
}
