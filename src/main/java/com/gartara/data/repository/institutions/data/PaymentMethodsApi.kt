/*
 * Fetches the payment methods offered in a country. The country is given by the name string placed
 * in the path, and the reply comes back as a Single of Result.
 */
package com.gartara.data.repository.institutions.data

import com.gartara.data.entity.institutions.PaymentMethodsResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentMethodsApi {

    @GET("payment_methods/{country_name}")
    fun getPaymentMethods(
        @Path("country_name") countryName: String
    ): Single<Result<PaymentMethodsResponse>>
}
