/*
 * Sends device metadata to the backend and fetches a settings document. Both calls wrap their
 * reply in Result, so failures come back as values.
 */
package com.gartara.data.repository.configuration.data

import com.gartara.data.entity.configuration.request.MetaDataRequest
import com.gartara.data.entity.configuration.response.SettingsWrapperResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Url

interface ConfigurationApi {

    @PATCH("users/device-metadata")
    fun sendMetaData(@Body body: MetaDataRequest) : Single<Result<ResponseBody>>

    /**
     * The caller's url replaces the base URL for this call, and every request from this method
     * carries the shouldNotAuthed header.
     */
    @Headers("shouldNotAuthed: true")
    @GET
    fun getSettings(@Url url: String):Single<Result<SettingsWrapperResponse>>

}
