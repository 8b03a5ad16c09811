/*
 * Retrofit service that fetches the driver and passenger environment lists from JSON files
 * relative to the client's base URL.
 */
package com.gartara.android_core.configuration.data.remote

import app.config2.EnvironmentResponse
import retrofit2.http.GET

interface ConfigService {

    @GET("urls-driver.json")
    suspend fun getDriverEnvironments(): List<EnvironmentResponse>

    @GET("urls-passenger.json")
    suspend fun getPassengerEnvironments(): List<EnvironmentResponse>
}
