// Stand-in for Firebase Dynamic Links (not served): no link service is reached; an intent whose
// data is a dynamic link gives the deep link it carries (its "link" query parameter); any other
// data URI (an app link the app reads itself) and an intent without data give no link, as the
// library gives none for a link that is not a dynamic link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val deepLink = intent.data?.getQueryParameter("link") ?: return Tasks.forResult(null)
        return Tasks.forResult(PendingDynamicLinkData(Uri.parse(deepLink)))
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
