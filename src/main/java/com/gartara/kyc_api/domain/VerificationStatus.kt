package com.gartara.kyc_api.domain

/**
 * The statuses that indicate where a user is in the verification lifecycle
 *
 * - New => nothing has been submitted yet
 * - In Progress => awaiting verification
 * - Verified => completed everything successfully
 * - Rejected => could not be verified
 */
sealed class VerificationStatus {

    /**
     * Any Rejected status counts as pending submission in VerificationCheck, whatever its reason,
     * which may be null.
     */
    data class Rejected(
            // Reason given for the rejection
            val rejectionReason: String?
    ) : VerificationStatus()

    // The user has not been verified yet
    object InProgress : VerificationStatus()

    // They have been verified
    object Verified : VerificationStatus()

    // New indicates that nothing has been submitted yet
    object New: VerificationStatus()

}
