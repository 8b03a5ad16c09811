/*
 * Retrofit endpoints for user data: a user looked up by id or by city and number, passenger stats,
 * recent transfer recipients, a PIN reset and a phone number update, each returned as a Single
 * Result.
 */
package com.gartara.data.repository.user.data

import com.gartara.data.entity.ride.response.GartaRaResponse
import com.gartara.data.entity.share.response.ShareBeneficiaryResponse
import com.gartara.data.entity.user.StatsResponse
import com.gartara.data.entity.user.request.UpdatePhoneNumberRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("users/{user_id}")
    fun getGartaRa(@Path("user_id") userId: String): Single<Result<GartaRaResponse>>

    /**
     * Both path segments are integers, combined to identify a driver within a city.
     */
    @GET("drivers/cities/{city_id}/number/{sb_number}")
    fun getGartaRaBySbNumber(
        @Path("city_id") cityId: Int,
        @Path("sb_number") sbNumber: Int
    ): Single<Result<GartaRaResponse>>

    @GET("users/passenger-stats")
    fun getStats(): Single<Result<StatsResponse>>

    /**
     * The count query limits how many recent recipients come back as a plain list.
     */
    @GET("users/recent-transfer-recipients")
    fun getShareRecentBeneficiaryList(@Query ("count")count : Int): Single<Result<List<ShareBeneficiaryResponse>>>

    /**
     * Takes no body and leaves the reply unparsed as a ResponseBody.
     */
    @POST("users/reset-pin")
    fun resetVirtualWalletPin(): Single<Result<ResponseBody>>

    @POST("users/update-phone-number")
    fun updatePhoneNumber(@Body body: UpdatePhoneNumberRequest): Single<Result<ResponseBody>>
}
