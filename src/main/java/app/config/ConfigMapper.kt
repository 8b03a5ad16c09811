/*
 * Converts between AppConfig and SbEnvironment in both directions, passing each field across
 * unchanged.
 */
package app.config

import app.config2.SbEnvironment

class ConfigMapper {
  /**
   * Arguments are positional, so each must sit at the index of the matching SbEnvironment
   * parameter; here eventConsumer comes before the WebSocket URLs and diusUrl before cloverUrl,
   * unlike the order AppConfig declares.
   */
  fun toRemoteConfig(config: AppConfig): SbEnvironment = SbEnvironment(
    config.environment,
    config.baseUrl,
    config.passengerBaseUrl,
    config.driverBaseUrl,
    config.elixirOmUrl,
    config.janusUrl,
    config.paygateUrl,
    config.gaiaUrl,
    config.miscUrl,
    config.atlaxUrl,
    config.denariusUrl,
    config.ratingServiceUrl,
    config.cobraUrl,
    config.havildarUrl,
    config.eventConsumer,
    config.webSocketLivePostUrl,
    config.webSocketAtlaxUrl,
    config.voucherEngineUrl,
    config.portalBackendUrl,
    config.kycUrl,
    config.diusUrl,
    config.cloverUrl,
    config.railwayUrl
  )

  /**
   * Also positional, following AppConfig's parameter order; since its URLs are all Strings, a
   * misplaced argument would still compile and silently swap two services' URLs.
   */
  fun toAppConfig(config: SbEnvironment): AppConfig = AppConfig(
    config.environmentType,
    config.baseUrl,
    config.passengerBaseUrl,
    config.driverBaseUrl,
    config.elixirOmUrl,
    config.janusUrl,
    config.paygateUrl,
    config.gaiaUrl,
    config.miscUrl,
    config.atlaxUrl,
    config.denariusUrl,
    config.ratingServiceUrl,
    config.cobraUrl,
    config.havildarUrl,
    config.webSocketLivePostUrl,
    config.webSocketAtlaxUrl,
    config.eventConsumerUrl,
    config.voucherEngineUrl,
    config.portalBackendUrl,
    config.kycUrl,
    config.cloverUrl,
    config.diusUrl,
    config.railwayUrl
  )
}
