package agent

import app.account2.SolraBex as AgentProfile
import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase as UseCase2

class GetBillersUseCase(private val repository: AgentBillsService) : UseCase2<Unit, AgentProfile>() {
    override suspend fun doWork(parameters: Unit): AgentProfile {
        // This returns the whole agent profile from the service.
        return repository.getAgentProfile()
    }
}
