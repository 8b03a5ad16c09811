/*
 * Holds the JSON that maps each backend service to its base address in three deployments:
 * production, preview and staging. Gson fills the class by matching each upper-case key in
 * @SerializedName, so the Kotlin property name does not affect parsing. Every property is a
 * nullable String that defaults to null. Because all constructor parameters have defaults, Kotlin
 * also generates a no-argument constructor, which Gson can use. As a result, a key missing from
 * the payload leaves its property null rather than failing the parse. Callers that pick one
 * deployment's URL must therefore handle null themselves.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Properties come in groups of three, always ordered production, preview, staging. Some Kotlin
 * names do not mirror their keys. For example, BASE_URL_PASSENGER_PRODUCTION is read into
 * basePassengerUrlProduction, and WEB_SOCKET_LIVEPOST_URL_PREVIEW becomes
 * webSocketLivePostUrlPreview. Renaming a property keeps parsing intact as long as its annotation
 * is unchanged, while editing an annotation string changes which JSON key is read. As a data
 * class, its equals, hashCode, toString and copy cover every property. Its componentN functions
 * and positional constructor arguments follow declaration order, so inserting or reordering
 * parameters shifts any destructuring or positional call sites.
 */
data class EnvironmentResponse(
    @SerializedName("BASE_URL_PRODUCTION") val baseUrlProduction: String? = null,
    @SerializedName("BASE_URL_PREVIEW") val baseUrlPreview: String? = null,
    @SerializedName("BASE_URL_STAGING") val baseUrlStaging: String? = null,

    @SerializedName("BASE_URL_PASSENGER_PRODUCTION") val basePassengerUrlProduction: String? = null,
    @SerializedName("BASE_URL_PASSENGER_PREVIEW") val basePassengerUrlPreview: String? = null,
    @SerializedName("BASE_URL_PASSENGER_STAGING") val basePassengerUrlStaging: String? = null,

    @SerializedName("BASE_URL_DRIVER_PRODUCTION") val baseDriverUrlProduction: String? = null,
    @SerializedName("BASE_URL_DRIVER_PREVIEW") val baseDriverUrlPreview: String? = null,
    @SerializedName("BASE_URL_DRIVER_STAGING") val baseDriverUrlStaging: String? = null,

    @SerializedName("JANUS_URL_PRODUCTION") val janusUrlProduction: String? = null,
    @SerializedName("JANUS_URL_PREVIEW") val janusUrlPreview: String? = null,
    @SerializedName("JANUS_URL_STAGING") val janusUrlStaging: String? = null,

    @SerializedName("DENARIUS_URL_PRODUCTION") val denariusUrlProduction: String? = null,
    @SerializedName("DENARIUS_URL_PREVIEW") val denariusUrlPreview: String? = null,
    @SerializedName("DENARIUS_URL_STAGING") val denariusUrlStaging: String? = null,

    @SerializedName("GAIA_URL_PRODUCTION") val gaiaUrlProduction: String? = null,
    @SerializedName("GAIA_URL_PREVIEW") val gaiaUrlPreview: String? = null,
    @SerializedName("GAIA_URL_STAGING") val gaiaUrlStaging: String? = null,

    @SerializedName("ELIXIR_OM_URL_PRODUCTION") val elixirOmUrlProduction: String? = null,
    @SerializedName("ELIXIR_OM_URL_PREVIEW") val elixirOmUrlPreview: String? = null,
    @SerializedName("ELIXIR_OM_URL_STAGING") val elixirOmUrlStaging: String? = null,

    @SerializedName("PAYGATE_URL_PRODUCTION") val paygateUrlProduction: String? = null,
    @SerializedName("PAYGATE_URL_PREVIEW") val paygateUrlPreview: String? = null,
    @SerializedName("PAYGATE_URL_STAGING") val paygateUrlStaging: String? = null,

    @SerializedName("ATLAX_URL_PRODUCTION") val atlaxUrlProduction: String? = null,
    @SerializedName("ATLAX_URL_PREVIEW") val atlaxUrlPreview: String? = null,
    @SerializedName("ATLAX_URL_STAGING") val atlaxUrlStaging: String? = null,

    @SerializedName("COBRA_URL_PRODUCTION") val cobraUrlProduction: String? = null,
    @SerializedName("COBRA_URL_PREVIEW") val cobraUrlPreview: String? = null,
    @SerializedName("COBRA_URL_STAGING") val cobraUrlStaging: String? = null,

    @SerializedName("MISC_URL_PRODUCTION") val miscUrlProduction: String? = null,
    @SerializedName("MISC_URL_PREVIEW") val miscUrlPreview: String? = null,
    @SerializedName("MISC_URL_STAGING") val miscUrlStaging: String? = null,

    @SerializedName("EVENTS_CONSUMER_URL_PRODUCTION") val eventsConsumerUrlProduction: String? = null,
    @SerializedName("EVENTS_CONSUMER_URL_PREVIEW") val eventsConsumerUrlPreview: String? = null,
    @SerializedName("EVENTS_CONSUMER_URL_STAGING") val eventsConsumerUrlStaging: String? = null,

    @SerializedName("RATING_SERVICE_URL_PRODUCTION") val ratingServiceUrlProduction: String? = null,
    @SerializedName("RATING_SERVICE_URL_PREVIEW") val ratingServiceUrlPreview: String? = null,
    @SerializedName("RATING_SERVICE_URL_STAGING") val ratingServiceUrlStaging: String? = null,

    @SerializedName("HAVILDAR_URL_PRODUCTION") val havildarUrlProduction: String? = null,
    @SerializedName("HAVILDAR_URL_PREVIEW") val havildarUrlPreview: String? = null,
    @SerializedName("HAVILDAR_URL_STAGING") val havildarUrlStaging: String? = null,

    @SerializedName("VOUCHER_ENGINE_URL_PRODUCTION") val voucherEngineUrlProduction: String? = null,
    @SerializedName("VOUCHER_ENGINE_URL_PREVIEW") val voucherEngineUrlPreview: String? = null,
    @SerializedName("VOUCHER_ENGINE_URL_STAGING") val voucherEngineUrlStaging: String? = null,

    @SerializedName("PORTAL_BACKEND_URL_PRODUCTION") val portalBackendUrlProduction: String? = null,
    @SerializedName("PORTAL_BACKEND_URL_PREVIEW") val portalBackendUrlPreview: String? = null,
    @SerializedName("PORTAL_BACKEND_URL_STAGING") val portalBackendUrlStaging: String? = null,

    @SerializedName("KYC_URL_PRODUCTION") val kycUrlProduction: String? = null,
    @SerializedName("KYC_URL_PREVIEW") val kycUrlPreview: String? = null,
    @SerializedName("KYC_URL_STAGING") val kycUrlStaging: String? = null,

    @SerializedName("DIUS_URL_PRODUCTION") val diusUrlProduction: String? = null,
    @SerializedName("DIUS_URL_PREVIEW") val diusUrlPreview: String? = null,
    @SerializedName("DIUS_URL_STAGING") val diusUrlStaging: String? = null,

    @SerializedName("WEB_SOCKET_LIVEPOST_URL_PRODUCTION") val webSocketLivePostUrlProduction: String? = null,
    @SerializedName("WEB_SOCKET_LIVEPOST_URL_PREVIEW") val webSocketLivePostUrlPreview: String? = null,
    @SerializedName("WEB_SOCKET_LIVEPOST_URL_STAGING") val webSocketLivePostUrlStaging: String? = null,

    @SerializedName("WEB_SOCKET_ATLAX_URL_PRODUCTION") val webSocketAtlaxUrlProduction: String? = null,
    @SerializedName("WEB_SOCKET_ATLAX_URL_PREVIEW") val webSocketAtlaxUrlPreview: String? = null,
    @SerializedName("WEB_SOCKET_ATLAX_URL_STAGING") val webSocketAtlaxUrlStaging: String? = null,

    @SerializedName("CLOVER_URL_PRODUCTION") val cloverUrlProduction: String? = null,
    @SerializedName("CLOVER_URL_PREVIEW") val cloverUrlPreview: String? = null,
    @SerializedName("CLOVER_URL_STAGING") val cloverUrlStaging: String? = null,

    @SerializedName("RAILWAY_URL_PRODUCTION") val railwayUrlProduction: String? = null,
    @SerializedName("RAILWAY_URL_PREVIEW") val railwayUrlPreview: String? = null,
    @SerializedName("RAILWAY_URL_STAGING") val railwayUrlStaging: String? = null
)
