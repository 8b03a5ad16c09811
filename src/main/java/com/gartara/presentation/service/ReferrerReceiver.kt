/*
 * Turns a broadcast carrying a "referrer" string extra into an intent that opens StartActivity in
 * this app, with the referrer parsed as the intent's data URI.
 */
package com.gartara.presentation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gartara.presentation.ui.splash.StartActivity
import logging.Logger2

class ReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(
      context: Context?,
      intent: Intent
    ) {
        val apkData = intent.extras
        val url = apkData?.getString("referrer")

        url?.let {
            Logger2.tag("referrer").debug(it)
            val packageName = context?.packageName
            packageName?.let { its ->
                val i = Intent()
                i.setClassName(its, StartActivity::class.java.name)
                // A receiver's context is not an activity, so starting one from here needs a new
                // task.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.data = Uri.parse(it)
                context.startActivity(i)
            }
        }
    }
}
