/*
 * Fetches bill details for a GetBill by passing its id, which may be null, to the agent bills
 * service.
 */
package app.domain.inject

import app.agent.bills.AgentBillsService
import app.billpayments.data.BillDetails
import com.gartara.android_core.usecases.UseCase

class GetBillUseCase(
    private val repository: AgentBillsService
) : UseCase<GetBill, BillDetails>() {

    /**
     * doWork delegates here, and the id is not checked for null before the service call.
     */
    protected suspend fun fetchBill(billId: String?): BillDetails {
        return repository.getBillDetails(billId)
    }

    
    override suspend fun doWork(parameters: GetBill): BillDetails {
        return fetchBill(parameters.billId)
    }
}
