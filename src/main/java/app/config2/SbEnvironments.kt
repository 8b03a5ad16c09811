/*
 * Groups the three environments' service URLs with an update timestamp, offering lookup by
 * Environment and a fixed-order list.
 */
package app.config2

data class SbEnvironments(
        val environmentStaging: SbEnvironment,
        val environmentPreview: SbEnvironment,
        val environmentProduction: SbEnvironment,
        val lastUpdatedAt: Long
) {
    /**
     * Always three entries in staging, preview, production order; never null.
     */
    val environments: List<SbEnvironment>
        get() = listOf(environmentStaging, environmentPreview, environmentProduction)

    /**
     * Exhaustive when over Environment, so a new enum constant fails compilation until a branch is
     * added here.
     */
    fun getEnvironment(environment: Environment): SbEnvironment = when (environment) {
        Environment.Staging -> environmentStaging
        Environment.Preview -> environmentPreview
        Environment.Production -> environmentProduction
    }

    val productionEnvironment: SbEnvironment
        get() = getEnvironment(Environment.Production)
}
