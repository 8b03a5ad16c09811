/*
 * Declares Retrofit suspend endpoints for Glovo payments, withdrawals, transaction lookups,
 * courier checks, fee profiles and transfers. Every path starts with a slash, so Retrofit resolves
 * it against the host root of the base URL and drops any path the base URL carries.
 */
package com.gartara.bills_payments.data.source.remote

import app.billpayments.data.AgentFeeResponseWrapper
import app.billpayments.data.BillDetailsResponseWrapper
import app.billpayments.data.CourierIdValidationResponse
import app.billpayments.data.CreateBillResponseWrapper
import app.billpayments.data.WithdrawRequestWrapper
import customer.NewGlovoRequestWrapper
import customer.NewLoanRequestWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BillsDenariusApi {

    /**
     * There is no return type, so the response body is not read and a caller learns of failure
     * only through a thrown exception.
     */
    @POST("/api/v1/payments/glovo")
    suspend fun createGlovoRequest(
        @Body request: NewGlovoRequestWrapper
    )

    @POST("/api/v1/withdrawals")
    suspend fun withdraw(
        @Body request: WithdrawRequestWrapper
    ): CreateBillResponseWrapper

    @GET("/api/v1/transactions/{id}")
    suspend fun getBillDetails(@Path("id") billId: String?): BillDetailsResponseWrapper

    @GET("/proxy/glovo/couriers/{courierId}")
    suspend fun validateCourierId(@Path("courierId") courierId: String?): CourierIdValidationResponse


    /**
     * tag defaults to commission and institution defaults to null, and Retrofit leaves out null
     * query values. For example, amount 500 with no institution sends amount=500, tag=commission,
     * transaction_type and transaction_subtype only.
     */
    @GET("/api/v1/fee_profile")
    suspend fun getAgentFees(
        @Query("amount") amount: Int,
        @Query("tag") tag: String = "commission",
        @Query("transaction_type") type: String,
        @Query("transaction_subtype") subtype: String,
        @Query("institution") institution: String? = null,
    ): AgentFeeResponseWrapper

    /**
     * Like createGlovoRequest, this call returns nothing to the caller.
     */
    @POST("/api/v1/transfers")
    suspend fun createLoan(
        @Body request: NewLoanRequestWrapper
    )

}
