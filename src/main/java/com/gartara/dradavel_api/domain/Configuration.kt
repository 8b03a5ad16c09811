/*
 * Holds the two tunable thresholds, a minimum service count and a round age in days, each
 * defaulting to a shared constant.
 */
package com.gartara.dradavel_api.domain

import com.gartara.dradavel_api.meta.DEFAULT_NUMBER_OF_SUCCESSFUL_SERVICES
import com.gartara.dradavel_api.meta.DEFAULT_ROUND_AGE_IN_DAYS

data class Configuration(
    val minNumberOfServices: Int = DEFAULT_NUMBER_OF_SUCCESSFUL_SERVICES,
    val roundAgeInDays: Int = DEFAULT_ROUND_AGE_IN_DAYS
)
