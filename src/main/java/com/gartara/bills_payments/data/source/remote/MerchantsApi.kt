/*
 * Declares Retrofit endpoints that list merchant providers and validate a customer. merchants and
 * validateCustomer use paths relative to the base URL. loanMerchants uses an absolute path with a
 * fixed query that asks only for the loans category with is_default=false.
 */
package com.gartara.bills_payments.data.source.remote

import app.billpayments.data.CustomerRefDataResponse
import app.billpayments.data.LoanMerchantsDataResponse
import app.billpayments.data.MerchantsDataResponse
import app.billpayments.data.ValidateCustomerRequestData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MerchantsApi {

    @GET("merchant_providers")
    suspend fun merchants(): MerchantsDataResponse

    @GET("/v3/merchant_providers?category_name=loans&is_default=false")
    suspend fun loanMerchants(): LoanMerchantsDataResponse

    @POST("bills/validate_customer")
    suspend fun validateCustomer(@Body customer: ValidateCustomerRequestData): CustomerRefDataResponse

}
