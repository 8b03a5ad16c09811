/*
 * Manages saved payment cards per country: it lists them, starts adding one, checks the status of
 * an add through a URL the caller gives, and deletes one by token. It also validates a customer's
 * bank payment details. Each call returns a Single of Result, so callers must read HTTP and
 * network failures from the wrapper rather than from the error channel.
 */
package com.gartara.data.repository.dop_card

import com.gartara.data.entity.institutions.CustomerPaymentValidationRequest
import com.gartara.data.entity.institutions.CustomerPaymentValidationResponseWrapper
import com.gartara.data.entity.wallet.response.DpoCardResponseWrapper
import com.gartara.data.entity.wallet.response.DpoCheckAddingCardResponseWrapper
import com.gartara.data.entity.wallet.response.DpoRedirectResponseWrapper
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DpoCardApi {

    /**
     * The caller supplies the whole address, which replaces the base URL for this request.
     */
    @GET
    fun checkAddingCardStatus(@Url url: String): Single<Result<com.gartara.data.entity.wallet.response.DpoCheckAddingCardResponseWrapper>>

    @GET("card_payment/{country}")
    fun getAllCards(@Path("country") countryCode: String): Single<Result<DpoCardResponseWrapper>>

    /**
     * The request has no body, so the country path segment alone decides where the card is added.
     */
    @POST("card_payment/{country}")
    fun createCard(@Path("country") countryCode: String): Single<Result<com.gartara.data.entity.wallet.response.DpoRedirectResponseWrapper>>

    /**
     * Retrofit URL-encodes both path values, so a token that contains a slash stays a single path
     * segment.
     */
    @DELETE("card_payment/{country}/{token}")
    fun deleteCard(@Path("country") countryCode: String, @Path("token") token: String): Single<Result<Any>>

    @POST("bank/validate_customer")
    fun checkCustomerPaymentValidation(@Body body: CustomerPaymentValidationRequest): Single<Result<com.gartara.data.entity.institutions.CustomerPaymentValidationResponseWrapper>>
}
