/*
 * Fetches the agent profile from the agent bills service, whose SolraBex type is imported here
 * under the alias AgentProfile.
 */
package agent

import app.account2.SolraBex as AgentProfile
import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase

class GetBillersUseCase(private val repository: AgentBillsService) : UseCase<Unit, AgentProfile>() {
    override suspend fun doWork(parameters: Unit): AgentProfile {
        return repository.getAgentProfile()
    }
}
