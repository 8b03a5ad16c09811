/*
 * Contract for failures that supply user-facing text as a KYCFailureText.
 */
package com.gartara.kyc.core.failures

interface FailureMessage {
    val displayMessage: KYCFailureText
}
