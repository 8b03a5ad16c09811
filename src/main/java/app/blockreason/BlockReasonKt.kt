/*
 * Maps a splash-screen result to a block reason, with any unmatched result becoming Unknown.
 */
package app.blockreason

import app.injection.services.SplashResult

fun SplashResult.toBlockReason() = when {
  this == SplashResult.BlockedUser -> {
    BlockReason.BlockedUser
  }
  this == SplashResult.Unavailable -> {
    BlockReason.JailBroken
  }
  this == SplashResult.NotSupportedCountry -> {
    BlockReason.NotSupportedCountry
  }
  this is SplashResult.ForceOrSuggestUpdate -> {
    // Enum constants are singletons, so this overwrites the one shared Update.checkVersion seen by
    // every holder of Update.
    BlockReason.Update.also { it.checkVersion = checkVersion }
  }
  else -> {
    BlockReason.Unknown
  }
}
