package com.gartara.kyc_api.domain

/**
 * The user's KYC state, carrying the status of their document check.
 */
sealed class KYCStatus(val documentStatus: VerificationCheck) {

    /**
     * The user is not verified, so you should not allow them
     * into the verified-only features of your app.
     */
    class NotVerified(documentStatus: VerificationCheck) : KYCStatus(documentStatus)

    /**
     * The KYC profile changed and the user must consent to changing their name.
     */
    data class MustConsentProfileChanges(
        val oldName: String?,
        val newName: String?,
        val verificationStatus: VerificationCheck
    ) : KYCStatus(verificationStatus)

    /**
     * The user has been verified
     */
    class Verified(documentStatus: VerificationCheck, val isAcknowledged: Boolean) : KYCStatus(documentStatus)

    /**
     * True when a completed (verified or rejected) document check is unacknowledged, or when this
     * is Verified and isAcknowledged is false. The two isAcknowledged flags are separate: the
     * document check's and the Verified state's own.
     */
    val requiresStatusAcknowledgement: Boolean
        get() {

            // - If the document check status needs to be acknowledge by the user
            // - If we are verified, but we require notifying that we were verified
            return (documentStatus.isCompleted && !documentStatus.isAcknowledged)
                    // If we are in a 'Verified' state but the user hasn't been notified
            || (this is Verified && !this.isAcknowledged)
        }
}
