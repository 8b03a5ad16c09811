/*
 * Looks up a courier by ID through the agent bills service and returns its validation result, or
 * null.
 */
package agent

import app.agent.bills.AgentBillsService
import customer.GlovoCourierValidation as CourierValidation
import com.gartara.android_core.usecases.UseCase

class ValidateCourierIdUseCase(private val repository: AgentBillsService) :
    UseCase<ValidateCourierIdUseCase.Params, CourierValidation?>() {

    /**
     * The ID may be null and is handed to getCourier as it is.
     */
    data class Params(val courierId: String?)

    override suspend fun doWork(parameters: Params): CourierValidation? {
        return repository.getCourier(parameters.courierId)
    }

}
