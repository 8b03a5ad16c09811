/*
 * Reads Android passenger app info and sends an updated FCM token to the device endpoint.
 */
package com.gartara.data.repository.login.data

import com.gartara.data.entity.user.AppInfoResponse
import com.gartara.data.entity.user.request.UpdateFcmTokenRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface AuthApi {

    /**
     * The leading slash resolves this path from the host root, while v1/device below is relative
     * to the base URL.
     */
    @GET("/v1/info/android_passenger_app")
    fun getAppInfo(): Single<Result<AppInfoResponse>>

    @PATCH("v1/device")
    fun updateFcmToken(@Body body: UpdateFcmTokenRequest): Single<Result<ResponseBody>>

}
