/*
 * Answers feature-flag queries from the configuration repository instead of a remote service, with
 * each call awaiting the feature list and matching the key case-insensitively against feature
 * names.
 */
package app.auth.jwt

import app.flags.RemoteFlagSource
import app.repository.ConfigurationRepository2
import kotlinx.coroutines.rx2.await

class LocalFeatureFlagManager(
    private val configurationRepository: ConfigurationRepository2,
) : RemoteFlagSource {

    override suspend fun getUser(userUUID: String) {
        // No-op fallback
    }

    override suspend fun isFlagEnabled(key: String, defaultValue: Boolean): Boolean {
        return try {
            val features = configurationRepository.getFeatures2().await()
            val feature = features.firstOrNull { it.featureName.name.equals(key, ignoreCase = true) }
            feature?.enabled ?: defaultValue
        } catch (e: Throwable) {
            // Any error while fetching falls back to defaultValue, so callers never see an
            // exception.
            defaultValue
        }
    }
}
