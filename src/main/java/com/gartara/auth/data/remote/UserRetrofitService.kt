/*
 * Declares the Retrofit endpoints for reading and changing the signed-in account. Every call
 * returns the whole account in a UserResponseWrapper, so callers can map the server's current
 * state after each change.
 */
package com.gartara.auth.data.remote

import com.gartara.auth.data.entity.AcceptSBAgreementsRequest
import com.gartara.auth.data.entity.UpdateGenderRequest
import com.gartara.auth.data.entity.UpdateProfileRequest
import com.gartara.auth.data.entity.UpdateUserLocationRequest
import com.gartara.auth.data.entity.UserResponseWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserRetrofitService {

    @GET("v1/account")
    suspend fun getProfile(): UserResponseWrapper

    /**
     * Profile, gender and location updates all PATCH this same path and differ only in the request
     * body they send.
     */
    @PATCH("v1/account")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): UserResponseWrapper

    @PATCH("v1/account")
    suspend fun updateGender(@Body request: UpdateGenderRequest) : UserResponseWrapper

    @POST("v1/account/accept_agreements")
    suspend fun acceptSBAgreements(@Body request: AcceptSBAgreementsRequest) : UserResponseWrapper

    @PATCH("v1/account")
    suspend fun updateLocation(@Body request: UpdateUserLocationRequest) : UserResponseWrapper
}
