/*
 * Retrofit interface for place lookups: text autocomplete, details for a place id and reverse
 * geocoding from coordinates, all scoped by country and city and answered as RxJava Results.
 */
package com.gartara.data.repository.place.data

import com.gartara.data.entity.place.LocationWrapperResponse
import com.gartara.data.entity.place.PlaceDetailsResponse
import com.gartara.data.entity.place.PlacePredictionResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceApi {

    @GET("places/autocomplete")
    fun autocomplete(
        @Query("query") query: String,
        @Query("country_code") countryCode: String,
        @Query("city") city: String
    ): Single<Result<List<PlacePredictionResponse>>>

    /**
     * Here the country code goes out under the key country, unlike autocomplete's country_code; a
     * null requestLocation leaves request_location out of the URL.
     */
    @GET("places")
    fun getPlaceDetails(
        @Query("place_id") placeId: String,
        @Query("country") countryCode: String,
        @Query("city") city: String,
        @Query("vehicle_type") vehicleType: String,
        @Query("request_location") requestLocation: String?
    ): Single<Result<PlaceDetailsResponse>>

    /**
     * Answers with a list, so one coordinate pair can resolve to several locations; as in
     * getPlaceDetails, a null requestLocation omits that parameter.
     */
    @GET("places/geocoder")
    fun geocoder(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("country") countryCode: String,
        @Query("city") city: String,
        @Query("vehicle_type") vehicleType: String,
        @Query("request_location") requestLocation: String?
    ): Single<Result<List<LocationWrapperResponse>>>
}
