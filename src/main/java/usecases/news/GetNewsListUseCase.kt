/*
 * Takes no input and returns the list of CategoryMerchants produced by
 * AgentBillsService.getPendingBills.
 */
package usecases.news

import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase
import customer.CategoryMerchants

class GetNewsListUseCase(private val repository: AgentBillsService) :
    UseCase<Unit, List<CategoryMerchants>>() {
    override suspend fun doWork(parameters: Unit): List<CategoryMerchants> {
        return repository.getPendingBills()
    }
}
