/*
 * Holds the active Configuration in memory and persists a first-time flag via DataStoreManager.
 * The configuration is not persisted and starts as Configuration() in each new instance.
 */
package com.gartara.kyc.data.local

import com.gartara.kyc.core.data.local.DataStoreManager
import com.gartara.kyc_api.domain.Configuration
import kotlinx.coroutines.flow.first

internal class ConfigurationStore(
    private val dataStoreManager: DataStoreManager
) {
    val configuration get() = _configuration

    private var _configuration = Configuration()

    /**
     * Defaults to true until setFirstTimer stores a value.
     */
    suspend fun isFirstTimer(): Boolean = dataStoreManager.getBoolean(KYC_FIRST_TIMER, default = true).first()

    suspend fun setFirstTimer(isFirstTimer: Boolean) {
        dataStoreManager.saveBoolean(KYC_FIRST_TIMER, isFirstTimer)
    }

    fun updateConfiguration(configuration: Configuration) {
        _configuration = configuration
    }

    companion object {
        private const val KYC_FIRST_TIMER = "KYC_FIRST_TIMER"
    }
}
