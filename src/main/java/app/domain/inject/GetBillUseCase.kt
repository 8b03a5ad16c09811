package app.domain.inject

import app.agent.bills.AgentBillsService
import app.billpayments.data.BillDetails as BillDetails2
import com.gartara.android_core.usecases.UseCase

/**
 * Fetches one bill's details by id through the agent bills service.
 */
class GetBillUseCase(
    private val repository: AgentBillsService
) : UseCase<GetBill, BillDetails2>() {

    /**
     * The id is passed through as is, including null.
     */
    protected suspend fun fetchBill(billId: String?): BillDetails2 {
        return repository.getBillDetails(billId)
    }

    
    override suspend fun doWork(parameters: GetBill): BillDetails2 {
        return fetchBill(parameters.billId)
    }
}
