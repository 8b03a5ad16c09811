package com.gartara.kyc_api.domain

/**
 * The state of a verification check: its [VerificationStatus] and whether the user
 * has acknowledged it.
 */
data class VerificationCheck(
    val status: VerificationStatus?,
    val isAcknowledged: Boolean
) {
    /**
     * A rejected check counts as pending submission, so the user can submit again; a null status
     * is neither pending nor completed.
     */
    val pendingSubmission: Boolean
        get() = status is VerificationStatus.New || isRejected

    val pendingVerification: Boolean
        get() = pendingSubmission || status is VerificationStatus.InProgress

    val isCompleted: Boolean
        get() = isVerified || isRejected

    val isRejected: Boolean
        get() = status is VerificationStatus.Rejected

    val isVerified: Boolean
        get() = status is VerificationStatus.Verified

    companion object {
        /**
         * Starting state: nothing submitted and nothing acknowledged.
         */
        val default = VerificationCheck(VerificationStatus.New, false)
    }
}
