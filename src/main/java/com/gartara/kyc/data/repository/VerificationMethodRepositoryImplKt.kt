/*
 * Lists idType values that getVerificationMethods filters out of remote results.
 */
package com.gartara.kyc.data.repository

internal val removedItems = listOf("driver_license")
