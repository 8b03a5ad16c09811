/*
 * Turns an environment-URL response into a stored record of three URL sets, then turns that stored
 * record into the environment set the rest of the app reads. Data flows from the response through
 * buildUrlConfigs into EnvironmentsLocal, then through toEnvironmentSet into SbEnvironments.
 * Staging, preview and production each carry the same twenty-two service addresses. At both steps
 * a missing value is replaced by a built-in address for that environment, so every address in the
 * final output is filled. Both functions hold the same default table, so a default changed in one
 * and not the other makes the result depend on which step met the null.
 */
package app.config2

/**
 * Copies each per-environment field of the response into a ServiceUrls. The Kotlin elvis operator
 * is used, so only a null field falls back to the built-in address, and an empty or malformed
 * string is kept as given. For example, a response with janusUrlStaging set and baseUrlStaging
 * null yields a staging set whose janusUrl is the server value and whose baseUrl is the built-in
 * staging base address. The caller supplies updatedAt, which is stored unchanged and not read from
 * the response.
 */
fun EnvironmentResponse.buildUrlConfigs(updatedAt: Long): EnvironmentsLocal {

    // In the staging defaults, driverBaseUrl falls back to the same host and path as baseUrl, so
    // when the response gives neither, the two addresses are equal. The response field
    // eventsConsumerUrlStaging feeds eventConsumerUrl. The two names differ by one letter, which
    // matters when adding or renaming fields, and the same mismatch appears in the preview and
    // production sets.
    val staging = ServiceUrls(
        baseUrl = baseUrlStaging ?: "https://staging-api.rideapp.example/v2/",
        passengerBaseUrl = basePassengerUrlStaging ?: "https://staging-passenger.rideapp.example/v2/",
        driverBaseUrl = baseDriverUrlStaging ?: "https://staging-api.rideapp.example/v2/",
        elixirOmUrl = elixirOmUrlStaging ?: "https://staging-om.rideapp.example/api/",
        janusUrl = janusUrlStaging ?: "https://staging-janus.rideapp.example/",
        paygateUrl = paygateUrlStaging ?: "https://staging-paygate.rideapp.example/v1/",
        gaiaUrl = gaiaUrlStaging ?: "https://staging-gaia.rideapp.example/api/v1/",
        miscUrl = miscUrlStaging ?: "https://staging-misc-services.rideapp.example/api/",
        atlaxUrl = atlaxUrlStaging ?: "https://staging-atlax.rideapp.example/api/v1/",
        denariusUrl = denariusUrlStaging ?: "https://staging-denarius.rideapp.example/api/v1/",
        ratingServiceUrl = ratingServiceUrlStaging ?: "https://staging-rating-service.rideapp.example/api/",
        cobraUrl = cobraUrlStaging ?: "https://staging-cobra.rideapp.example/cobra/",
        havildarUrl = havildarUrlStaging ?: "https://staging-havildar.rideapp.example/v1/",
        eventConsumerUrl = eventsConsumerUrlStaging ?: "https://staging-eventsconsumer.rideapp.example/",
        webSocketLivePostUrl = webSocketLivePostUrlStaging ?: "wss://staging-livepost.rideapp.example/socket/websocket",
        webSocketAtlaxUrl = webSocketAtlaxUrlStaging ?: "wss://staging-atlax.rideapp.example/socket/websocket",
        voucherEngineUrl = voucherEngineUrlStaging ?: "https://staging-voucher-engine.rideapp.example/api/",
        portalBackendUrl = portalBackendUrlStaging ?: "https://staging-backend-portal.rideapp.example/api/",
        kycUrl = kycUrlStaging ?: "https://staging-kyc.rideapp.example/v1/",
        diusUrl = diusUrlStaging ?: "https://staging-dius.rideapp.example/",
        cloverUrl = cloverUrlStaging ?: "https://staging-clover.rideapp.example/api/",
        railwayUrl = railwayUrlStaging ?: "https://staging-railway.rideapp.example/v1/",
    )

    // In the preview defaults, baseUrl, passengerBaseUrl and driverBaseUrl all fall back to one
    // passenger preview address. When the response supplies none of them, the three values are
    // identical.
    val preview = ServiceUrls(
        baseUrl = baseUrlPreview ?: "https://passenger-preview.rideapp.example/v2/",
        passengerBaseUrl = basePassengerUrlPreview ?: "https://passenger-preview.rideapp.example/v2/",
        driverBaseUrl = baseDriverUrlPreview ?: "https://passenger-preview.rideapp.example/v2/",
        elixirOmUrl = elixirOmUrlPreview ?: "https://om-preview.rideapp.example/api/",
        janusUrl = janusUrlPreview ?: "https://janus-preview.rideapp.example/",
        paygateUrl = paygateUrlPreview ?: "https://paygate-preview.rideapp.example/v1/",
        gaiaUrl = gaiaUrlPreview ?: "https://gaia-preview.rideapp.example/api/v1/",
        miscUrl = miscUrlPreview ?: "https://misc-services-preview.rideapp.example/api/",
        atlaxUrl = atlaxUrlPreview ?: "https://atlax-preview.rideapp.example/api/v1/",
        denariusUrl = denariusUrlPreview ?: "https://denarius-preview.rideapp.example/api/v1/",
        ratingServiceUrl = ratingServiceUrlPreview ?: "https://rating-service-preview.rideapp.example/api/",
        cobraUrl = cobraUrlPreview ?: "https://cobra-preview.rideapp.example/cobra/",
        havildarUrl = havildarUrlPreview ?: "https://havildar-preview.rideapp.example/v1/",
        eventConsumerUrl = eventsConsumerUrlPreview ?: "https://eventsconsumer-preview.rideapp.example/",
        webSocketLivePostUrl = webSocketLivePostUrlPreview ?: "wss://livepost-preview.rideapp.example/socket/websocket",
        webSocketAtlaxUrl = webSocketAtlaxUrlPreview ?: "wss://atlax-preview.rideapp.example/socket/websocket",
        voucherEngineUrl = voucherEngineUrlPreview ?: "https://voucher-engine-preview.rideapp.example/api/",
        portalBackendUrl = portalBackendUrlPreview ?: "https://portal-backend-preview.rideapp.example/api/",
        kycUrl = kycUrlPreview ?: "https://kyc-preview.rideapp.example/v1/",
        diusUrl = diusUrlPreview ?: "https://dius-preview.rideapp.example/",
        cloverUrl = cloverUrlPreview ?: "https://clover-preview.rideapp.example/api/",
        railwayUrl = railwayUrlPreview ?: "https://railway-preview.rideapp.example/v1/",
    )

    // Unlike the other two environments, the production defaults use a separate host for each of
    // base, passenger and driver. Each WebSocket entry defaults to a wss address ending in
    // socket/websocket. A response value replaces the whole string, scheme and path included.
    val production = ServiceUrls(
        baseUrl = baseUrlProduction ?: "https://api.rideapp.example/v2/",
        passengerBaseUrl = basePassengerUrlProduction ?: "https://passenger.rideapp.example/v2/",
        driverBaseUrl = baseDriverUrlProduction ?: "https://drivers.rideapp.example/v2/",
        elixirOmUrl = elixirOmUrlProduction ?: "https://api.prod.rideapp.example/api/",
        janusUrl = janusUrlProduction ?: "https://prod-janus.rideapp.example/",
        paygateUrl = paygateUrlProduction ?: "https://payment.prod.rideapp.example/v1/",
        gaiaUrl = gaiaUrlProduction ?: "https://prod.gaia.rideapp.example/api/v1/",
        miscUrl = miscUrlProduction ?: "https://prod.misc-services.rideapp.example/api/",
        atlaxUrl = atlaxUrlProduction ?: "https://prod.atlax.rideapp.example/api/v1/",
        denariusUrl = denariusUrlProduction ?: "https://prod.denarius.rideapp.example/api/v1/",
        ratingServiceUrl = ratingServiceUrlProduction ?: "https://prod-rating-service.rideapp.example/api/",
        cobraUrl = cobraUrlProduction ?: "https://prod.cobra.rideapp.example/cobra/",
        havildarUrl = havildarUrlProduction ?: "https://prod.havildar.rideapp.example/v1/",
        eventConsumerUrl = eventsConsumerUrlProduction ?: "https://eventsconsumer-prod.rideapp.example/",
        webSocketLivePostUrl = webSocketLivePostUrlProduction ?: "wss://prod.livepost.rideapp.example/socket/websocket",
        webSocketAtlaxUrl = webSocketAtlaxUrlProduction ?: "wss://prod.atlax.rideapp.example/socket/websocket",
        voucherEngineUrl = voucherEngineUrlProduction ?: "https://prod.voucher-engine.rideapp.example/api/",
        portalBackendUrl = portalBackendUrlProduction ?: "https://prod.backend.portal.rideapp.example/api/",
        kycUrl = kycUrlProduction ?: "https://prod.kyc.rideapp.example/v1/",
        diusUrl = diusUrlProduction ?: "https://prod-dius.rideapp.example/",
        cloverUrl = cloverUrlProduction ?: "https://prod-clover.rideapp.example/api/",
        railwayUrl = railwayUrlProduction ?: "https://prod-railway.rideapp.example/v1/",
    )

    // All three sets are built on every call, whichever environment is in use. The timestamp is
    // whatever the caller passed, with no check for zero or negative values.
    return EnvironmentsLocal(
        environmentStaging = staging,
        environmentPreview = preview,
        environmentProduction = production,
        lastUpdatedAt = updatedAt,
    )
}

/**
 * Rebuilds the app-facing environments from the stored record and tags each one with its
 * Environment value, so the tag travels with the set. Each address is taken from the stored set
 * when it is present. If that whole set is null, or the field gives null, the same built-in
 * default used by buildUrlConfigs applies. A record produced by buildUrlConfigs therefore passes
 * through unchanged. An empty or partial record still yields three complete environments.
 */
fun EnvironmentsLocal.toEnvironmentSet(): SbEnvironments {

    // In the staging set, the safe-call on environmentStaging covers all twenty-two fields, so a
    // missing set produces a result made entirely of staging defaults.
    val stagingEnvironment = SbEnvironment(
        environmentType = Environment.Staging,
        baseUrl = environmentStaging?.baseUrl ?: "https://staging-api.rideapp.example/v2/",
        passengerBaseUrl = environmentStaging?.passengerBaseUrl ?: "https://staging-passenger.rideapp.example/v2/",
        driverBaseUrl = environmentStaging?.driverBaseUrl ?: "https://staging-api.rideapp.example/v2/",
        elixirOmUrl = environmentStaging?.elixirOmUrl ?: "https://staging-om.rideapp.example/api/",
        janusUrl = environmentStaging?.janusUrl ?: "https://staging-janus.rideapp.example/",
        paygateUrl = environmentStaging?.paygateUrl ?: "https://staging-paygate.rideapp.example/v1/",
        gaiaUrl = environmentStaging?.gaiaUrl ?: "https://staging-gaia.rideapp.example/api/v1/",
        miscUrl = environmentStaging?.miscUrl ?: "https://staging-misc-services.rideapp.example/api/",
        atlaxUrl = environmentStaging?.atlaxUrl ?: "https://staging-atlax.rideapp.example/api/v1/",
        denariusUrl = environmentStaging?.denariusUrl ?: "https://staging-denarius.rideapp.example/api/v1/",
        ratingServiceUrl = environmentStaging?.ratingServiceUrl ?: "https://staging-rating-service.rideapp.example/api/",
        cobraUrl = environmentStaging?.cobraUrl ?: "https://staging-cobra.rideapp.example/cobra/",
        havildarUrl = environmentStaging?.havildarUrl ?: "https://staging-havildar.rideapp.example/v1/",
        eventConsumerUrl = environmentStaging?.eventConsumerUrl ?: "https://staging-eventsconsumer.rideapp.example/",
        webSocketLivePostUrl = environmentStaging?.webSocketLivePostUrl ?: "wss://staging-livepost.rideapp.example/socket/websocket",
        webSocketAtlaxUrl = environmentStaging?.webSocketAtlaxUrl ?: "wss://staging-atlax.rideapp.example/socket/websocket",
        voucherEngineUrl = environmentStaging?.voucherEngineUrl ?: "https://staging-voucher-engine.rideapp.example/api/",
        portalBackendUrl = environmentStaging?.portalBackendUrl ?: "https://staging-backend-portal.rideapp.example/api/",
        kycUrl = environmentStaging?.kycUrl ?: "https://staging-kyc.rideapp.example/v1/",
        diusUrl = environmentStaging?.diusUrl ?: "https://staging-dius.rideapp.example/",
        cloverUrl = environmentStaging?.cloverUrl ?: "https://staging-clover.rideapp.example/api/",
        railwayUrl = environmentStaging?.railwayUrl ?: "https://staging-railway.rideapp.example/v1/",
    )

    // In the preview set, as in buildUrlConfigs, the three base-style addresses default to one
    // shared value.
    val previewEnvironment = SbEnvironment(
        environmentType = Environment.Preview,
        baseUrl = environmentPreview?.baseUrl ?: "https://passenger-preview.rideapp.example/v2/",
        passengerBaseUrl = environmentPreview?.passengerBaseUrl ?: "https://passenger-preview.rideapp.example/v2/",
        driverBaseUrl = environmentPreview?.driverBaseUrl ?: "https://passenger-preview.rideapp.example/v2/",
        elixirOmUrl = environmentPreview?.elixirOmUrl ?: "https://om-preview.rideapp.example/api/",
        janusUrl = environmentPreview?.janusUrl ?: "https://janus-preview.rideapp.example/",
        paygateUrl = environmentPreview?.paygateUrl ?: "https://paygate-preview.rideapp.example/v1/",
        gaiaUrl = environmentPreview?.gaiaUrl ?: "https://gaia-preview.rideapp.example/api/v1/",
        miscUrl = environmentPreview?.miscUrl ?: "https://misc-services-preview.rideapp.example/api/",
        atlaxUrl = environmentPreview?.atlaxUrl ?: "https://atlax-preview.rideapp.example/api/v1/",
        denariusUrl = environmentPreview?.denariusUrl ?: "https://denarius-preview.rideapp.example/api/v1/",
        ratingServiceUrl = environmentPreview?.ratingServiceUrl ?: "https://rating-service-preview.rideapp.example/api/",
        cobraUrl = environmentPreview?.cobraUrl ?: "https://cobra-preview.rideapp.example/cobra/",
        havildarUrl = environmentPreview?.havildarUrl ?: "https://havildar-preview.rideapp.example/v1/",
        eventConsumerUrl = environmentPreview?.eventConsumerUrl ?: "https://eventsconsumer-preview.rideapp.example/",
        webSocketLivePostUrl = environmentPreview?.webSocketLivePostUrl ?: "wss://livepost-preview.rideapp.example/socket/websocket",
        webSocketAtlaxUrl = environmentPreview?.webSocketAtlaxUrl ?: "wss://atlax-preview.rideapp.example/socket/websocket",
        voucherEngineUrl = environmentPreview?.voucherEngineUrl ?: "https://voucher-engine-preview.rideapp.example/api/",
        portalBackendUrl = environmentPreview?.portalBackendUrl ?: "https://portal-backend-preview.rideapp.example/api/",
        kycUrl = environmentPreview?.kycUrl ?: "https://kyc-preview.rideapp.example/v1/",
        diusUrl = environmentPreview?.diusUrl ?: "https://dius-preview.rideapp.example/",
        cloverUrl = environmentPreview?.cloverUrl ?: "https://clover-preview.rideapp.example/api/",
        railwayUrl = environmentPreview?.railwayUrl ?: "https://railway-preview.rideapp.example/v1/",
    )

    // The production defaults here must match those in buildUrlConfigs field by field. Otherwise a
    // null stored value and a null response value would lead to different production addresses.
    val productionEnvironment = SbEnvironment(
        environmentType = Environment.Production,
        baseUrl = environmentProduction?.baseUrl ?: "https://api.rideapp.example/v2/",
        passengerBaseUrl = environmentProduction?.passengerBaseUrl ?: "https://passenger.rideapp.example/v2/",
        driverBaseUrl = environmentProduction?.driverBaseUrl ?: "https://drivers.rideapp.example/v2/",
        elixirOmUrl = environmentProduction?.elixirOmUrl ?: "https://api.prod.rideapp.example/api/",
        janusUrl = environmentProduction?.janusUrl ?: "https://prod-janus.rideapp.example/",
        paygateUrl = environmentProduction?.paygateUrl ?: "https://payment.prod.rideapp.example/v1/",
        gaiaUrl = environmentProduction?.gaiaUrl ?: "https://prod.gaia.rideapp.example/api/v1/",
        miscUrl = environmentProduction?.miscUrl ?: "https://prod.misc-services.rideapp.example/api/",
        atlaxUrl = environmentProduction?.atlaxUrl ?: "https://prod.atlax.rideapp.example/api/v1/",
        denariusUrl = environmentProduction?.denariusUrl ?: "https://prod.denarius.rideapp.example/api/v1/",
        ratingServiceUrl = environmentProduction?.ratingServiceUrl ?: "https://prod-rating-service.rideapp.example/api/",
        cobraUrl = environmentProduction?.cobraUrl ?: "https://prod.cobra.rideapp.example/cobra/",
        havildarUrl = environmentProduction?.havildarUrl ?: "https://prod.havildar.rideapp.example/v1/",
        eventConsumerUrl = environmentProduction?.eventConsumerUrl ?: "https://eventsconsumer-prod.rideapp.example/",
        webSocketLivePostUrl = environmentProduction?.webSocketLivePostUrl ?: "wss://prod.livepost.rideapp.example/socket/websocket",
        webSocketAtlaxUrl = environmentProduction?.webSocketAtlaxUrl ?: "wss://prod.atlax.rideapp.example/socket/websocket",
        voucherEngineUrl = environmentProduction?.voucherEngineUrl ?: "https://prod.voucher-engine.rideapp.example/api/",
        portalBackendUrl = environmentProduction?.portalBackendUrl ?: "https://prod.backend.portal.rideapp.example/api/",
        kycUrl = environmentProduction?.kycUrl ?: "https://prod.kyc.rideapp.example/v1/",
        diusUrl = environmentProduction?.diusUrl ?: "https://prod-dius.rideapp.example/",
        cloverUrl = environmentProduction?.cloverUrl ?: "https://prod-clover.rideapp.example/api/",
        railwayUrl = environmentProduction?.railwayUrl ?: "https://prod-railway.rideapp.example/v1/",
    )

    // A missing lastUpdatedAt becomes 0, so the result never carries null. A record that was
    // stamped can be told apart from one that never was only while callers of buildUrlConfigs
    // never pass 0 themselves.
    return SbEnvironments(
        environmentStaging = stagingEnvironment,
        environmentPreview = previewEnvironment,
        environmentProduction = productionEnvironment,
        lastUpdatedAt = lastUpdatedAt ?: 0
    )
}
