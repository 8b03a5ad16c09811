/*
 * Fallback values for configuration; the card-enabled and concurrent-trips defaults also feed
 * Configuration's constructor.
 */
@file:JvmName("ConfigurationKt")

package com.gartara.domain.entity.configuration

const val DEFAULT_AIRTEL_UPPER_LIMIT = 50000.0
const val DEFAULT_DPO_MIN_CARD_LIMIT = 500.0
const val DEFAULT_DPO_CARD_ENABLED_STATUS = false
const val DEFAULT_MAX_CONCURRENT_TRIPS_COUNT = 1
