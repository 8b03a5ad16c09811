/*
 * Holds one environment's set of service base URLs, and implements ViewState so it can be shown as
 * an item row in a list.
 */
package app.config

import app.config2.Environment
import app.ui.state.ViewState

data class AppConfig(
  val environment: Environment,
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
  val webSocketLivePostUrl: String,
  val webSocketAtlaxUrl: String,
  val eventConsumer: String,
  val voucherEngineUrl: String,
  val portalBackendUrl: String,
  val kycUrl: String,
  val cloverUrl: String,
  val diusUrl: String,
  val railwayUrl: String
) : ViewState {
  /**
   * Both flags start as an enabled ITEM whatever the URLs are; declared outside the constructor,
   * they are left out of equals, hashCode and copy.
   */
  override var viewType: ViewState.ViewType = ViewState.ViewType.ITEM
  override var isEnabled: Boolean = true
}
