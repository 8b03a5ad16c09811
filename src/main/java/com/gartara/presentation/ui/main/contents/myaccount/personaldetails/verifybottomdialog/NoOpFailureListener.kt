/*
 * Failure listener for a Play services Task that ignores the exception, so failures pass silently.
 */
package com.gartara.presentation.ui.main.contents.myaccount.personaldetails.verifybottomdialog

import com.google.android.gms.tasks.OnFailureListener

internal object NoOpFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        // do nothing
    }
}
