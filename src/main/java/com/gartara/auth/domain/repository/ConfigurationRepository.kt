/*
 * Configuration lookup with one flag: whether to collect existing users' gender.
 */
package com.gartara.auth.domain.repository

interface ConfigurationRepository {
    suspend fun collectGenderForExistingUsers(): Boolean
}
