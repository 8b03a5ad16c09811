/*
 * Check state: pending, in progress, or done with an optional identity result.
 */
package com.gartara.kyc_api.domain

sealed class ISDNIdentityVerificationStatus {
    object Pending : ISDNIdentityVerificationStatus()
    object InProgress : ISDNIdentityVerificationStatus()
    data class Done(val identity: ISDNIdentityVerification?) : ISDNIdentityVerificationStatus()
}
