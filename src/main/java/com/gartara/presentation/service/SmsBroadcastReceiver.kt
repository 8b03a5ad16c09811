/*
 * Receives SMS Retriever broadcasts, pulls a six-digit code out of a successfully retrieved
 * message and rebroadcasts it inside the process through LocalBroadcastManager, under the
 * "SMS_RETRIEVER_ACTION" action with the code in the "SMS_RETRIEVER_DATA" extra.
 */
package com.gartara.presentation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        if (context == null) return
        val smsRetrieverClient = LocalBroadcastManager.getInstance(context)
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS is handled; timeouts and any other status code send nothing.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val otp = extractCode(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE))
                    // The intent is tied to this app's own package.
                    val intentService = Intent("SMS_RETRIEVER_ACTION")
                            .setPackage(context.packageName)
                            .apply {
                                putExtra("SMS_RETRIEVER_DATA", otp)
                            }

                    smsRetrieverClient.sendBroadcast(intentService)
                }
            }
        }
    }

    /**
     * Returns the first run of six consecutive digits. For example, "Code 1234567" yields
     * "123456", while a null message or a message with no match yields an empty string.
     */
    private fun extractCode(extractedMsg: String?): String {
        var code = ""
        extractedMsg?.let {
            val p = Pattern.compile("(\\d{6})")
            val m = p.matcher(it)
            if (m.find()) {
                code = m.group(0)
            }
        }

        return code
    }
}
