package com.gartara.kyc.domain.repository

import com.gartara.kyc_api.domain.Configuration

/** The KYC module's configuration and first-timer flag (implemented by ConfigurationRepositoryImpl). */
interface ConfigurationRepository {
    fun getConfiguration(): Configuration
    suspend fun isKYCFirstTimer(): Boolean
    fun setConfiguration(configuration: Configuration)
    suspend fun setKYCFirstTimer(isFirstTimer: Boolean)
}
