/*
 * Receives SMS Retriever broadcasts from Play services and passes a six-digit code found in the
 * message to the listener. onReceive checks the action and then the status; on success it extracts
 * the code, and on timeout it only logs.
 */
package com.gartara.auth.presentation.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmsRetrievedBroadCast(val listener: (String) -> Unit = {}) : BroadcastReceiver() {

    // Returns the first run of six consecutive digits, e.g. "Code 123456 expires" gives "123456",
    // and "1234567" gives "123456"; a null message or one without such a run gives an empty
    // string, which the listener still receives.
    private fun extractVerificationCode(message: String?): String {
        val verificationCodeLength = 6
        return if (message != null) {
            val matcher: Matcher = Pattern.compile("(\\d{$verificationCodeLength})").matcher(message)
            if (matcher.find()) {
                matcher.group(0)  // returns the 6 digit verification code
            } else {
                ""
            }
        } else {
            ""
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras: Bundle? = intent.extras
            val status: Status? = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
            // A missing status, or any code other than success or timeout, is ignored without
            // calling the listener.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message: String? = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val verificationCode = extractVerificationCode(message)
                    listener(verificationCode)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    Log.d(javaClass.simpleName, "TIMED OUT")
                }
            }
        }
    }
}
