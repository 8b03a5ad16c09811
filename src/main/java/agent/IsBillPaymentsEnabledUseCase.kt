package agent

import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase as UseCase2

class IsBillPaymentsEnabledUseCase(private val repository: AgentBillsService) : UseCase2<Unit, Boolean>() {
    override suspend fun doWork(parameters: Unit): Boolean {
        // The flag is read from the service on each call; nothing is cached here.
        return repository.isAgentEnabled()
    }

}
