/*
 * Declares a Retrofit GET on merchant_providers that, by default, asks for the data category with
 * ordered results.
 */
package com.gartara.buydata.data.remote

import com.gartara.buydata.data.entity.ServiceResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Query

interface DataBundleRetrofitService {
    @GET("merchant_providers")
    suspend fun merchants(
        @Query("category_name") forCategory: String = "data",
        @Query("ordered") ordered: Boolean = true
    ): ServiceResponseWrapper
}
