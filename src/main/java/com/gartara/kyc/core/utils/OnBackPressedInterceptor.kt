/*
 * Interface with one back-press hook whose implementer answers with a Boolean.
 */
package com.gartara.kyc.core.utils

interface OnBackPressedInterceptor {
    fun onBackRequested(): Boolean
}
