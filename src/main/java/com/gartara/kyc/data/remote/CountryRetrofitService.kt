/*
 * Declares the Retrofit call that lists supported countries from the countries endpoint as
 * CountryResponse entries.
 */
package com.gartara.kyc.data.remote

import com.gartara.kyc.core.network.converters.WrappedResponse
import com.gartara.kyc.data.entity.CountryResponse
import retrofit2.http.GET

internal interface CountryRetrofitService {

    @WrappedResponse
    @GET("countries")
    suspend fun getSupportedCountries(): List<CountryResponse>
}
