package app.config2

/**
 * One environment's service addresses; toEnvironmentSet always fills every field.
 */
data class SbEnvironment(
        val environmentType: Environment,
        val baseUrl: String,
        val passengerBaseUrl: String,
        val driverBaseUrl: String,
        val elixirOmUrl: String,
        val janusUrl: String,
        val paygateUrl: String,
        val gaiaUrl: String,
        val miscUrl: String,
        val atlaxUrl: String,
        val denariusUrl: String,
        val ratingServiceUrl: String,
        val cobraUrl: String,
        val havildarUrl: String,
        val eventConsumerUrl: String,
        val webSocketLivePostUrl: String,
        val webSocketAtlaxUrl: String,
        val voucherEngineUrl: String,
        val portalBackendUrl: String,
        val kycUrl: String,
        val diusUrl: String,
        val cloverUrl: String,
        val railwayUrl: String
)
