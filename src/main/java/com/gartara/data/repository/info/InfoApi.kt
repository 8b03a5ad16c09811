/*
 * Fetches Android passenger app info; the leading slash resolves the path from the host root, not
 * from the base URL's path.
 */
package com.gartara.data.repository.info

import com.gartara.data.entity.user.response.AppInfoResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

interface InfoApi {
    @GET("/v1/info/android_passenger_app")
    fun getAppInfo(): Single<Result<AppInfoResponse>>
}
