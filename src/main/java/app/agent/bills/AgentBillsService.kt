/*
 * Declares the suspend contract for agent bill payments: reading and toggling agent mode, loading
 * the agent profile, updating commission, listing recent, payable and pending bills, validating a
 * courier or customer reference, and creating a bill.
 */
package app.agent.bills

import app.account2.SolraBex as AgentProfile
import app.billpayments.data.AgentCommission
import app.billpayments.data.BillDetails
import app.domain.inject.NewBill
import app.domain.inject.ValidateCustomerRef
import customer.CategoryMerchants
import customer.CreateBill
import customer.CustomerRef
import customer.GlovoCourierValidation
import customer.RecentBill
import customer.RecentBillsRequest
import agent.GetAgentCommissionParams

interface AgentBillsService {

    suspend fun isAgentEnabled(): Boolean
    suspend fun setAgentEnabled(enabled: Boolean)

    suspend fun getAgentProfile(): AgentProfile
    suspend fun updateCommission(getAgentCommission: GetAgentCommissionParams): AgentCommission

    suspend fun getRecentBills(recentBillsRequest: RecentBillsRequest): List<RecentBill>
    /**
     * Both the courier id and the result are nullable, so callers must handle a missing courier.
     */
    suspend fun getCourier(courierId: String?): GlovoCourierValidation?

    // Pay bills
    suspend fun getBills(): List<CategoryMerchants>
    suspend fun getPendingBills(): List<CategoryMerchants>
    suspend fun getBillDetails(billId: String?): BillDetails
    suspend fun getCustomerBill(customerRef: ValidateCustomerRef): CustomerRef
    suspend fun createBill(newBill: NewBill): CreateBill
}
