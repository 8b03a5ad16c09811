/*
 * Reads and stores the default phone number; the getter may return null, which callers must
 * handle.
 */
package com.gartara.buydata.domain.repository

import com.gartara.buydata.domain.model.PhoneNumber

interface ConfigurationRepository {
    suspend fun getDefaultPhoneNumber(): PhoneNumber?
    suspend fun saveDefaultPhoneNumber(phoneNumber: PhoneNumber)
}
