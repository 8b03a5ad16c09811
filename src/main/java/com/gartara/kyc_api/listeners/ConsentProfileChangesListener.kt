/*
 * Callbacks telling a caller that a consent profile change succeeded or was dismissed.
 */
package com.gartara.kyc_api.listeners

interface ConsentProfileChangesListener {
    fun onSuccess()
    fun onDismiss()
}
