/*
 * A throwable failure that carries an optional message and string resource, readable as display
 * text.
 */
package com.gartara.kyc.core.failures

open class DomainFailure(
    message: String? = null,
    val resId: Int? = null
) : Throwable(message = message), FailureMessage {
    override val displayMessage: KYCFailureText.Resource
        get() = KYCFailureText.Resource(message = message, resId = resId)
}
