/*
 * Holds a string key, distinct from DATA_STORE_NAME, for the auth data store.
 */
package com.gartara.auth.meta

object DI {
    const val DATA_STORE = "auth.date_store"
}
