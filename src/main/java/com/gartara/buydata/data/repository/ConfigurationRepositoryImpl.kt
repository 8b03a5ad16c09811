/*
 * Reads and saves the default phone number by handing each call straight to the injected
 * ConfigurationStore, adding no caching or validation of its own.
 */
package com.gartara.buydata.data.repository

import com.gartara.buydata.data.local.ConfigurationStore
import com.gartara.buydata.domain.model.PhoneNumber
import com.gartara.buydata.domain.repository.ConfigurationRepository

internal class ConfigurationRepositoryImpl(
    private val configurationStore: ConfigurationStore,
) : ConfigurationRepository {

    /**
     * Passes the store's result through unchanged, including null.
     */
    override suspend fun getDefaultPhoneNumber(): PhoneNumber? =
        configurationStore.getDefaultPhoneNumber()

    override suspend fun saveDefaultPhoneNumber(phoneNumber: PhoneNumber) =
        configurationStore.saveDefaultPhoneNumber(phoneNumber)
}
