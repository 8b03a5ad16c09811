/*
 * Answers configuration questions from remote feature flags: the gender check reads one named flag
 * and passes true as the second argument.
 */
package com.gartara.auth.data.repository

import app.flags.RemoteFlagSource
import com.gartara.auth.domain.repository.ConfigurationRepository

class ConfigurationRepositoryImpl(
    private val featureFlagManager: RemoteFlagSource
) : ConfigurationRepository {
    override suspend fun collectGenderForExistingUsers(): Boolean {
        return featureFlagManager.isFlagEnabled("collect_gender_for_existing_users", true)
    }
}
