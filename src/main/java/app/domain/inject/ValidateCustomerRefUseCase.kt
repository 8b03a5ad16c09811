/*
 * Validates a customer reference by forwarding the request to the agent bills service and
 * returning its CustomerRef.
 */
package app.domain.inject

import app.agent.bills.AgentBillsService
import com.gartara.android_core.usecases.UseCase
import customer.CustomerRef

class ValidateCustomerRefUseCase(
    private val repository: AgentBillsService
) : UseCase<ValidateCustomerRef, CustomerRef>() {

    
    /**
     * The parameters are passed through without any change or check.
     */
    override suspend fun doWork(parameters: ValidateCustomerRef): CustomerRef {
        return repository.getCustomerBill(parameters)
    }
}
