/*
 * Decides from the stored timestamp whether configuration is due for refresh, and records the
 * current time whenever the answer is yes.
 */
package app.injection.services

import app.repository.ConfigurationRepository2

class ShouldRefreshConfigUseCase(private val configurationRepository: ConfigurationRepository2) {

    fun shouldRefreshConfig(): Boolean {
        val timestamp = configurationRepository.getConfigTimestamp()
        val now = System.currentTimeMillis()
        // For example, a timestamp 10 days old gives 864,000,000 ms, inside the range, so no
        // refresh; a future timestamp gives a negative value and forces one.
        val calculation = now - timestamp
        // Refresh unless the last refresh was between one second and 30 days ago
        val shouldRefreshConfig = !(calculation in 1_000L..30L * 24 * 60 * 60 * 1_000L)
        if (shouldRefreshConfig) configurationRepository.setConfigTimestamp(System.currentTimeMillis())

        return shouldRefreshConfig
    }
}
