/*
 * Takes no input and returns the CategoryMerchants list produced by AgentBillsService.getBills.
 */
package usecases.news

import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase
import customer.CategoryMerchants

class GetNewsUseCase(private val repository: AgentBillsService) :
    UseCase<Unit, List<CategoryMerchants>>() {
    override suspend fun doWork(parameters: Unit): List<CategoryMerchants> = repository.getBills()
}
