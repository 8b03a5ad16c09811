/*
 * Implements the domain configuration repository by handing both reads and updates straight to the
 * local configuration store, with no caching or conversion of its own, so a null update reaches
 * the store unchanged.
 */
package com.gartara.dradavel.data.repository

import com.gartara.dradavel.data.local.ConfigurationStore
import com.gartara.dradavel.domain.repository.ConfigurationRepository
import com.gartara.dradavel_api.domain.Configuration

class ConfigurationRepositoryImpl(private val configurationStore: ConfigurationStore) :
    ConfigurationRepository {
    override suspend fun getConfiguration(): Configuration {
        return configurationStore.getConfiguration()
    }

    override suspend fun updateConfiguration(configuration: Configuration?) {
        configurationStore.updateConfiguration(configuration)
    }
}
