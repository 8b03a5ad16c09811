/*
 * Default values that Configuration uses when its thresholds are not given.
 */
package com.gartara.dradavel_api.meta

const val DEFAULT_NUMBER_OF_SUCCESSFUL_SERVICES = 10
const val DEFAULT_ROUND_AGE_IN_DAYS = 30
