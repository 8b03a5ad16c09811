/*
 * Turns failure details into display text, using an Android Context to look up strings.
 */
package com.gartara.kyc.core.failures

import android.content.Context
import com.gartara.kyc.R

interface KYCFailureText {
    fun print(context: Context) : String?
    class Resource(private val message: String? = null, private val resId : Int? = null) : KYCFailureText {
        // The resource id wins over the message, and with neither the unknown-error string is
        // returned.
        override fun print(context: Context): String {
            return resId?.run {
                context.getString(this)
            } ?: message ?: context.getString(R.string.unknown_error)
        }
    }
}
