/*
 * Consent is either not needed or needed with old and new names.
 */
package com.gartara.kyc_api.domain

sealed class ConsentStatus {
    object NotRequired : ConsentStatus()

    data class Required(val existingName: String?, val newName: String?) : ConsentStatus()
}
