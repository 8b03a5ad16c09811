/*
 * Declares the Retrofit HTTP calls for account settings: setting and changing the PIN, requesting
 * and confirming an email code, and choosing the default wallet or card. Each call returns a
 * Single of a Retrofit Result, so HTTP error statuses and network failures arrive inside the
 * Result rather than as errors of the Single.
 */
package com.gartara.data.repository.account

import com.gartara.data.entity.user.AccountDataResponse
import com.gartara.data.entity.user.request.EmailVerificationRequestWrapper
import com.gartara.data.entity.virtualwalletpin.CreateAccountPinRequest
import com.gartara.data.entity.virtualwalletpin.UpdateAccountPinRequest
import com.gartara.data.entity.wallet.request.UpdateCardWalletAsDefaultRequestWrapper
import com.gartara.data.entity.wallet.request.UpdateDefaultWalletRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AccountApi {
    /**
     * The same path takes POST to create a PIN and PATCH to change it, and both return the raw
     * body unparsed.
     */
    @POST("v1/account/password")
    fun createAccountPin(
        @Body createAccountPinRequest: CreateAccountPinRequest
    ): Single<Result<ResponseBody>>

    @PATCH("v1/account/password")
    fun updateAccountPin(
        @Body updateAccountPinRequest: UpdateAccountPinRequest
    ): Single<Result<ResponseBody>>

    @POST("v1/account/verify_email")
    fun requestEmailVerify(
        @Body body: EmailVerificationRequestWrapper
    ): Single<Result<Any>>

    /**
     * The code travels in the x-mfa-token header, and Retrofit leaves that header off when otpCode
     * is null.
     */
    @POST("v1/account/confirm_email")
    fun verifyEmailCode(
        @Header("x-mfa-token") otpCode: String?,
        @Body body: EmailVerificationRequestWrapper
    ): Single<Result<AccountDataResponse>>

    @PATCH("v1/account/cards/default")
    fun setCardAsDefaultWallet(
        @Body body: UpdateCardWalletAsDefaultRequestWrapper
    ): Single<Result<Any>>

    @PATCH("v1/account")
    fun updateDefaultWallet(
        @Body body: UpdateDefaultWalletRequest
    ): Single<Result<Any>>
}
