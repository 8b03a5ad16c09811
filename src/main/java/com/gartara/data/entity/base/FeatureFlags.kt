/*
 * Holds one flag key, default_realtime_to_web_socket, under a readable name.
 */
package com.gartara.data.entity.base

object FeatureFlags {
    const val IS_WEB_SOCKET_ENABLED = "default_realtime_to_web_socket"
}
