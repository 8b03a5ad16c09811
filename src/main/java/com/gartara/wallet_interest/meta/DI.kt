/*
 * Declares one internal string constant, DATA_STORE, inside an object.
 */
package com.gartara.wallet_interest.meta

internal object DI {
    const val DATA_STORE = "wallet_interest.data_store"
}
