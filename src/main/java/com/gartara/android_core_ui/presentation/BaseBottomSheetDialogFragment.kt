/*
 * Base for bottom-sheet dialogs that applies a shared no-title style and reports the screen to
 * analytics during onCreate. View-model failures become snackbars shown inside the dialog's own
 * content view. The most recent snackbar is kept so it can be dismissed before another dialog
 * opens. showDialog checks the activity and its fragment manager before calling show.
 * analyticsService must be assigned before onCreate whenever tracking is on, because trackScreen
 * reads it there.
 */
package com.gartara.android_core_ui.presentation

import analytics.CompositeAnalyticsProvider
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import error.MessageException
import app.ui.helpers.showSnackbar
import app.ui.helpers.showSnackbarText
import app.R.string as StringResources
import app.R.style as ThemeResources

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    abstract var screenNameForAnalytics: String

    /**
     * Default argument of trackScreen. When false, onCreate records no screen.
     */
    open val trackOnScreenFirstOpen = true
    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsService: Lazy<CompositeAnalyticsProvider>
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
    /**
     * Last snackbar shown by either showSnackBar overload. It becomes null when the dialog has no
     * window or content view.
     */
    private var snackbar: Snackbar? = null

    /**
     * A MessageException supplies its own text, and any other failure shows the generic error
     * string. The retry label and action appear only when retryAction is set. Otherwise an empty
     * label and a no-op action are passed.
     */
    protected fun handleFailure(failure: BaseViewModel2.PresentationFailure) {
        val message = when (failure.failure) {
            is MessageException -> failure.failure.stringMessage().resolve(requireContext())
            else -> getString(StringResources.genericError)
        }
        showSnackBar(
            message = message,
            actionText = if (failure.retryAction != null) {
                getString(StringResources.retry)
            } else {
                ""
            },
            action = failure.retryAction ?: {}
        )
    }

    protected fun dismissSnackBar() {
        snackbar?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeResources.bottomSheetDialog)
        trackScreen()
    }

    fun showDialog(dialogFragment: DialogFragment) {
        dismissSnackBar()
        activity?.let {
            // Showing a dialog on a finishing activity, or after state is saved, would fail, so
            // these checks return quietly.
            if (it.isFinishing) return
            val fragmentManager = it.supportFragmentManager
            if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) return
            // An IllegalStateException that still escapes is recorded to Crashlytics and printed,
            // not rethrown.
            try {
                dialogFragment.show(fragmentManager, dialogFragment::class.simpleName)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
                e.printStackTrace()
            }
        }
    }

    protected fun showSnackBar(
        @StringRes message: Int,
        @StringRes actionText: Int,
        @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        action: () -> Unit = {}
    ) {
        // The snackbar is anchored to the dialog window's content view so it appears over the
        // sheet. With no dialog or window, nothing is shown.
        val view = dialog?.window?.findViewById<View>(android.R.id.content)
        snackbar = view?.let {
            view.showSnackbar(
                text = message,
                action = actionText,
                length = duration,
                actionResult = action
            )
        }
    }

    /**
     * Overload for text already resolved at runtime, which handleFailure uses.
     */
    protected fun showSnackBar(
        message: String,
        actionText: String,
        @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        action: () -> Unit = {}
    ) {
        val view = dialog?.window?.findViewById<View>(android.R.id.content)
        snackbar = view?.let {
            showSnackbarText(
                view = view,
                text = message,
                action = actionText,
                length = duration,
                actionResult = action
            )
        }
    }

    @CallSuper
    open fun trackScreen(track: Boolean = trackOnScreenFirstOpen) {
        if (track) {
            analyticsService.get().setScreen(activity, screenNameForAnalytics, javaClass.simpleName)
        }
    }
}
