/*
 * Forwards courier, loan, fee, bill, merchant and customer requests to three injected API
 * interfaces and returns their results. Only createGlovoRequest, createLoan, getLoansMerchants and
 * getRecentBills pass their call through apiCall; the other methods invoke the API directly. The
 * class holds no state beyond the three APIs.
 */
package app.bills.remote

import com.gartara.bills_payments.data.source.remote.BillsApi
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import com.gartara.bills_payments.data.source.remote.MerchantsApi

import customer.NewGlovoRequest
import customer.NewGlovoRequestWrapper
import customer.NewLoanRequest
import customer.NewLoanRequestWrapper
import customer.RecentBillsRequest

import app.billpayments.data.AgentFeeResponseWrapper
import app.billpayments.data.BillDetailsResponseWrapper
import app.billpayments.data.CustomerRefResponse
import app.billpayments.data.GetSolraBexRequest
import app.billpayments.data.GetSolraBexResponse
import app.billpayments.data.LoanMerchantsDataResponse
import app.billpayments.data.MerchantsDataResponse
import app.billpayments.data.RecentBillResponse
import app.billpayments.data.ValidateCustomerRequestData

import app.network.apiCall

class PrireMexRemoteDataSource(
    private val merchantsApi: MerchantsApi,
    private val billsApi: BillsApi,
    private val billsDenariusApi: BillsDenariusApi,
) {
    /**
     * The walletId may be null and is wrapped with the courier request. Whatever apiCall returns
     * is discarded, so this returns Unit.
     */
    suspend fun createGlovoRequest(courierRequest: NewGlovoRequest, walletId: String?) {
        apiCall(call = {
            billsDenariusApi.createGlovoRequest(NewGlovoRequestWrapper(walletId, courierRequest))
        })
    }

    suspend fun createLoan(newLoanRequest: NewLoanRequest) {
        apiCall(call = {
            billsDenariusApi.createLoan(NewLoanRequestWrapper(newLoanRequest))
        })
    }

    /**
     * Despite the name, this only fetches agent fees. amount is truncated by toInt, so 99.99 is
     * sent as 99.
     */
    suspend fun createBill(amount: Double, type: String, subtype: String, institution: String?): AgentFeeResponseWrapper =
        billsDenariusApi.getAgentFees(
            amount.toInt(),
            type = type,
            subtype = subtype,
            institution = institution
        )

    suspend fun getBillDetails(billId: String?): BillDetailsResponseWrapper = billsDenariusApi.getBillDetails(billId)

    suspend fun getLoansMerchants(): LoanMerchantsDataResponse = apiCall(call = { merchantsApi.loanMerchants() })

    suspend fun getMerchants(): MerchantsDataResponse = merchantsApi.merchants()

    /**
     * Only the walletId and source of the request are sent.
     */
    suspend fun getRecentBills(recentBillsRequest: RecentBillsRequest): List<RecentBillResponse> = apiCall(call = {
        billsApi.getRecentBills(recentBillsRequest.walletId, recentBillsRequest.source)
    })

    /**
     * A new default GetSolraBexRequest is built for each call.
     */
    suspend fun getSolraBex(): GetSolraBexResponse = billsApi.getSolraBex(GetSolraBexRequest())

    /**
     * The !! throws a NullPointerException when the response carries no customerRefResponse.
     */
    suspend fun validateCustomer(customer: ValidateCustomerRequestData): CustomerRefResponse =
        merchantsApi.validateCustomer(customer).customerRefResponse!!
}
