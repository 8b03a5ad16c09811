package com.gartara.auth_api.domain

/**
 * State of user with regards to consent & terms and conditions.
 *
 * @property didConsentPrivacyPolicy
 * @property didConsentTermsAndConditions
 */
data class ConsentState(
    val didConsentPrivacyPolicy: Boolean,
    val didConsentTermsAndConditions: Boolean
) {
    /**
     * Indicates whether consent state requires attention or not.
     */
    val requiresAttention: Boolean
        get() = !didConsentPrivacyPolicy || !didConsentTermsAndConditions
}
