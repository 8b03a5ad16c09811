/*
 * Declares the parameterless Retrofit call that fetches the account from v1/account.
 */
package com.gartara.kyc.data.remote

import com.gartara.kyc.core.network.converters.WrappedResponse
import com.gartara.kyc.data.entity.AccountResponse
import retrofit2.http.GET

internal interface AccountRetrofitService {

    @WrappedResponse
    @GET("v1/account")
    suspend fun getUserAccount(): AccountResponse
}
