/*
 * Reasons access is blocked; Update can also carry version-check data.
 */
package app.blockreason

import com.gartara.domain.entity.configuration.CheckVersion

enum class BlockReason {
  BlockedUser,
  NotSupportedCountry,
  JailBroken,
  Update,
  Unknown;

  var checkVersion: CheckVersion? = null
}
