/*
 * Declares the Retrofit endpoints for sign-in, token exchange and account verification. signIn and
 * verifyOTP return the raw Response so callers can read the status, while both token calls return
 * the decoded body.
 */
package com.gartara.auth.data.remote

import com.gartara.auth.data.entity.AccountVerificationRequest
import com.gartara.auth.data.entity.AuthRequest
import com.gartara.auth.data.entity.PasswordBasedAuthRequest
import com.gartara.auth.data.entity.SignInRequest
import com.gartara.auth.data.entity.TokenResponse
import com.gartara.auth.data.entity.UserResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthRetrofitService {

    @POST("v1/signin")
    suspend fun signIn(
        @Header("x-otp-provider") provider: String?,
        @Body body: SignInRequest
    ): Response<Unit>

    @POST("v1/auth")
    suspend fun auth(@Body body: AuthRequest): TokenResponse

    @POST("v1/account")
    suspend fun verifyOTP(
        @Header("x-mfa-token") otp: String, @Body body: AccountVerificationRequest
    ): Response<UserResponseWrapper>

    @POST("v1/auth")
    suspend fun passwordBasedAuth(
        @Body request: PasswordBasedAuthRequest,
    ): TokenResponse
}
