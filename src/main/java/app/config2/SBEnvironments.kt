package app.config2

/**
 * Unlike EnvironmentsLocal, lastUpdatedAt here is non-null.
 */
data class SBEnvironments(
        val environmentStaging: SBEnvironment?,
        val environmentPreview: SBEnvironment?,
        val environmentProduction: SBEnvironment?,
        val lastUpdatedAt: Long
) {
    /**
     * Always three entries in staging, preview, production order; entries may be null.
     */
    val environments: List<SBEnvironment?>
        get() = listOf(environmentStaging, environmentPreview, environmentProduction)

    /**
     * Exhaustive over Environment, so adding a constant forces an update here.
     */
    fun getEnvironment(environment: Environment): SBEnvironment? = when (environment) {
        Environment.Staging -> environmentStaging
        Environment.Preview -> environmentPreview
        Environment.Production -> environmentProduction
    }

    val productionEnvironment: SBEnvironment?
        get() = getEnvironment(Environment.Production)
}
