/*
 * Declares one module-internal string constant holding the datastore name.
 */
package com.gartara.wallet_interest.meta

internal const val DATASTORE_NAME = "wallet_interest_datastore"
