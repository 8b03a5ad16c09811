/*
 * Holds the name of the auth module's data store.
 */
package com.gartara.auth.meta

const val DATA_STORE_NAME = "auth_data_store"
