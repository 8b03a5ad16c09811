package com.gartara.dradavel.meta

/**
 * Name of the in-app reviews data store
 */
const val DATASTORE_NAME = "in_app_reviews_datastore"
