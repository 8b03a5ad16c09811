/*
 * Asks the user for a store review, first through the Play in-app review flow. It opens the app's
 * store listing instead when a redirect is forced or when any error comes from requesting or
 * launching the review. redirectToPlayStore tries the store app, then a web URL, and logs any
 * failure instead of throwing.
 */
package com.gartara.dradavel.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.gartara.dradavel.LibManager
import app.injection2.BaseInjector

suspend fun Activity.review(forceRedirect: Boolean = false) {
    if (forceRedirect) {
        redirectToPlayStore()
    } else {
        try {
            val manager = ReviewManagerFactory.create(this)
            val reviewInfo = manager.requestReview()
            manager.launchReview(this, reviewInfo)
        } catch (e: Throwable) {
            LibManager.get().log.debug(throwable = e)
            redirectToPlayStore()
        }
    }
}

private fun Context.redirectToPlayStore() {
    try {
        val url = "https://play.google.com/store/apps/details?id=" + this.packageName
        // This is null when no store app is installed, so the https listing is opened with a plain
        // VIEW intent instead.
        var intent = this.packageManager.getLaunchIntentForPackage("com.android.vending")
        try {
            if (intent == null) {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                this.startActivity(intent)
            } else {
                intent.component = ComponentName(
                    "com.android.vending",
                    "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
                )
                intent.data = Uri.parse("market://details?id=" + this.packageName)
                this.startActivity(intent)
            }
        } catch (exception: ActivityNotFoundException) {
            // If this web fallback also throws, the outer catch only logs the error.
            this.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            })
            LibManager.get().log.debug(throwable = exception)
        }
    } catch (exception: Exception) { LibManager.get().log.debug(throwable = exception) }
}
