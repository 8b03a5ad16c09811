/*
 * Declares the Retrofit calls that link a mobile-money wallet for a country and wallet type: one
 * asks for a mandate URL, one checks a mandate's status and one deletes the wallet.
 */
package com.gartara.data.repository.airtel

import com.gartara.data.entity.wallet.response.AirtelMandateStatusResponseWrapper
import com.gartara.data.entity.wallet.response.AirtelMandateUrlResponseWrapper
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface AirtelApi {
    @POST("momo_payment/{country_code}/{wallet_type}")
    fun requestAirtelMandateUrl(
        @Path(value = "country_code") countryCode : String,
        @Path(value = "wallet_type") walletType : String
    ): Single<Result<AirtelMandateUrlResponseWrapper>>

    @GET
    fun checkMandateStatus(
        @Url url : String
    ) : Single<Result<AirtelMandateStatusResponseWrapper>>

    /**
     * Unlike the other calls, this returns a bare Completable, so a failed request reaches the
     * subscriber as an error and not inside a Result.
     */
    @DELETE("momo_payment/{country_code}/{wallet_type}")
    fun deleteAirtelWallet(
        @Path(value = "country_code") countryCode : String,
        @Path(value = "wallet_type") walletType : String
    ): Completable
}
