/*
 * Per-environment service URLs and update time, any of which may be absent.
 */
package app.config2

data class EnvironmentsLocal(
        val environmentStaging: ServiceUrls?,
        val environmentPreview: ServiceUrls?,
        val environmentProduction: ServiceUrls?,
        val lastUpdatedAt: Long?
)
