/*
 * Retrofit calls for one account's consent: a GET of its status and a POST accepting a name-change
 * consent, both keyed by account id and returning ConsentStatusResponse.
 */
package com.gartara.kyc.data.remote

import com.gartara.kyc.core.network.converters.WrappedResponse
import com.gartara.kyc.data.entity.ConsentStatusResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ConsentRetrofitService {

    @WrappedResponse
    @GET("kyc/consent_status/{id}")
    suspend fun getStatus(@Path("id") accountId: String): ConsentStatusResponse

    @WrappedResponse
    @POST("kyc/accept_name_change_consent/{id}")
    suspend fun consentChanges(@Path("id") accountId: String): ConsentStatusResponse
}
