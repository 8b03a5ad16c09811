/*
 * Maps consent status: "pending" or "error" need consent with both names, anything else does not.
 */
@file:JvmName("ConsentStatusResponseKt")

package com.gartara.kyc.data.entity

import com.gartara.kyc_api.domain.ConsentStatus
import java.util.Locale

internal fun ConsentStatusResponse.toDomain(): ConsentStatus {
    // Throws when status is null; Locale.ROOT makes "PENDING" match.
    return when (status!!.lowercase(Locale.ROOT)) {
        "pending", "error" ->
            ConsentStatus.Required(
                existingName ?: "",
                verifiedName ?: "",
            )
        else -> {
            ConsentStatus.NotRequired
        }
    }
}
