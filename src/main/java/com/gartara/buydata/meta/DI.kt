/*
 * Holds the DATA_STORE string constant inside the DI object.
 */
package com.gartara.buydata.meta

object DI {
    const val DATA_STORE = "buydata.date_store"
}
