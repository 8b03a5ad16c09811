/*
 * Declares four string constants, one per named service, gathered in an internal object so they
 * are referenced from one place.
 */
package com.gartara.kyc.meta

internal object Injection {

    const val HAVILDAR_SERVICE = "havildar_service"
    const val PORTAL_SERVICE = "portal_service"
    const val JANUS_SERVICE = "janus_service"
    const val APRUVE_SERVICE = "apruve_service"
}
