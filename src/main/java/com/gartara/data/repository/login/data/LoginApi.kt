/*
 * Covers sign-in: login posts a LoginRequest, verify exchanges a VerifyRequest for a
 * TokenResponse, and logout posts with no body.
 */
package com.gartara.data.repository.login.data

import com.gartara.data.entity.login.LoginRequest
import com.gartara.data.entity.login.VerifyRequest
import com.gartara.data.entity.user.response.TokenResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    /**
     * The reply is left as a raw ResponseBody; of these calls, only verify parses a token.
     */
    @POST("login")
    fun login(@Body body: LoginRequest):Single<Result<ResponseBody>>

    @POST("verify")
    fun verify(@Body body: VerifyRequest): Single<Result<TokenResponse>>

   @POST("logout")
   fun logout(): Single<Result<ResponseBody>>
}
