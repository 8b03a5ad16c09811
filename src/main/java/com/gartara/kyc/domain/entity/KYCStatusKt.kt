/*
 * Derives the KYCStatus from the account, consent state and acknowledgement flag.
 */
package com.gartara.kyc.domain.entity

import com.gartara.kyc_api.domain.Account
import com.gartara.kyc_api.domain.ConsentStatus
import com.gartara.kyc_api.domain.KYCStatus
import com.gartara.kyc_api.domain.VerificationCheck

fun representStatus(
    account: Account?,
    verificationCheck: VerificationCheck,
    consentStatus: ConsentStatus,
    isAcknowledged: Boolean
): KYCStatus = if (account != null) {

    // Verification takes precedence over consent, so a verified account yields Verified even when
    // consent is Required.
    if (account.isKycVerified) {
        KYCStatus.Verified(verificationCheck, isAcknowledged)

    } else {

        if (consentStatus is ConsentStatus.Required) {

            KYCStatus.MustConsentProfileChanges(
                consentStatus.existingName,
                consentStatus.newName,
                verificationCheck
            )

        } else {
            KYCStatus.NotVerified(verificationCheck)
        }
    }

} else {
    // A null account is NotVerified whatever the consent status, and isAcknowledged is used only
    // in the Verified case.
    KYCStatus.NotVerified(verificationCheck)
}
