package com.gartara.presentation.ui.main.contents.privacypolicy

import android.app.Activity
import android.view.WindowManager
import android.widget.Toast
import app.R
import com.gartara.auth_api.domain.ConsentState

/** The consent state after an acceptance: with finishWhenComplete, once nothing is left to accept the screen closes with RESULT_OK. */
class PolicyObserver(private val activity: Activity, private val finishWhenComplete: Boolean) : (ConsentState) -> Unit {
    override fun invoke(state: ConsentState) {
        if (finishWhenComplete && !state.requiresAttention) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

/** A request in flight: with blockTouches, the screen takes no taps until it ends. */
class LoadingObserver(private val activity: Activity, private val blockTouches: Boolean) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (!blockTouches) return
        if (loading) activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/** A failed request: with showMessage, its message (or the generic one) as a toast. */
class ErrorObserver(private val activity: Activity, private val showMessage: Boolean) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (showMessage) {
            Toast.makeText(activity, error.message ?: activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }
}
