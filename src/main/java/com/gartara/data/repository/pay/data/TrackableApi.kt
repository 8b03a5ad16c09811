/*
 * Retrofit interface that posts a geo search body and receives a paginated partner list; transport
 * failures arrive inside the Result instead of as stream errors.
 */
package com.gartara.data.repository.pay.data

import com.gartara.data.entity.pay.request.SearchPartnerRequest
import com.gartara.data.entity.pay.response.PaginationPartnerResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackableApi {
    @POST("trackables/geo_search")
    fun searchPartner(@Body body: SearchPartnerRequest): Single<Result<PaginationPartnerResponse>>
}
