/*
 * Delegates configuration and the KYC first-timer flag to ConfigurationStore. The configuration is
 * read and replaced synchronously through the store's property and update call, while the
 * first-timer flag is read and written through suspending calls.
 */
package com.gartara.kyc.data.repository

import com.gartara.kyc.data.local.ConfigurationStore
import com.gartara.kyc.domain.repository.ConfigurationRepository
import com.gartara.kyc_api.domain.Configuration

internal class ConfigurationRepositoryImpl(
    private val configurationStore : ConfigurationStore
) : ConfigurationRepository {
    override fun getConfiguration(): Configuration {
        return configurationStore.configuration
    }

    override suspend fun isKYCFirstTimer(): Boolean {
        return configurationStore.isFirstTimer()
    }

    override fun setConfiguration(configuration: Configuration) {
        configurationStore.updateConfiguration(configuration)
    }

    override suspend fun setKYCFirstTimer(isFirstTimer: Boolean) {
        configurationStore.setFirstTimer(isFirstTimer)
    }

}
