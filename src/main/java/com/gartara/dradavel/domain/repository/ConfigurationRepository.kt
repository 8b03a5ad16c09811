/*
 * Domain contract for reading the current configuration and replacing it, with null accepted on
 * update.
 */
package com.gartara.dradavel.domain.repository

import com.gartara.dradavel_api.domain.Configuration

interface ConfigurationRepository {
    suspend fun getConfiguration(): Configuration
    suspend fun updateConfiguration(configuration: Configuration?)
}
