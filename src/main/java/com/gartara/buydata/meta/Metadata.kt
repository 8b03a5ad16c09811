/*
 * Declares the top-level string constant DATA_STORE_NAME for this module.
 */
package com.gartara.buydata.meta

const val DATA_STORE_NAME = "buydata_data_store"
