/*
 * Holds a string constant naming the in-app reviews data store.
 */
package com.gartara.dradavel.meta

object DI {
    const val DATA_STORE = "in_app_reviews.data_store"
}
