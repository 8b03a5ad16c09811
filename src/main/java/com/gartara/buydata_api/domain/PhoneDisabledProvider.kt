/*
 * Pairs a provider name with a regex pattern, both nullable, and is not Parcelable.
 */
package com.gartara.buydata_api.domain

data class PhoneDisabledProvider(
    val providerName: String?,
    val regex: String?
)
