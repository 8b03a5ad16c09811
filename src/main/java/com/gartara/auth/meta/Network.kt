/*
 * Holds the HTTP 422 status and error code strings for rejected credentials.
 */
package com.gartara.auth.meta

object Network {
    const val UNPROCESSED_ENTITY = 422
    const val INVALID_PASSWORD = "invalid_password"
    const val INVALID_CREDENTIALS = "invalid_credentials"
}
