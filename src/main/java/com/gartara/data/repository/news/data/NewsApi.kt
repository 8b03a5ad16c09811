/*
 * Fetches the passenger news for one city; the city id sits in the path before the fixed passenger
 * segment.
 */
package com.gartara.data.repository.news.data

import com.gartara.data.entity.news.NewsResponseWrapper
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface NewsApi {
    @GET("news/get_news/{city_id}/passenger")
    fun getNews(@Path("city_id")cityId:Int): Single<Result<NewsResponseWrapper>>
}
