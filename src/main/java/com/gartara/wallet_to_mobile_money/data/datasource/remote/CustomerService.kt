/*
 * Retrofit API that validates a mobile money customer with a suspending POST carrying the request
 * body.
 */
package com.gartara.wallet_to_mobile_money.data.datasource.remote

import app.mobilemoney.api.ValidateCustomerRequest
import app.mobilemoney.api.ValidateCustomerResponseWrapper
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerService {
    @POST("bank/validate_customer")
    suspend fun validateCustomer(@Body request: ValidateCustomerRequest): ValidateCustomerResponseWrapper
}
