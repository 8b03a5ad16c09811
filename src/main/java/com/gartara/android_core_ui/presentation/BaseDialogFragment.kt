/*
 * Base for dialogs that applies a shared no-title style and records the screen to analytics in
 * onCreate. It also resizes the window each time the dialog resumes. analyticsService must be
 * assigned before onCreate whenever tracking is on.
 */
package com.gartara.android_core_ui.presentation

import analytics.CompositeAnalyticsProvider
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import app.R.dimen as DimensionResources
import app.R.style as ThemeResources

abstract class BaseDialogFragment : DialogFragment() {
    abstract var screenNameForAnalytics: String

    open val trackOnScreenFirstOpen = true
    lateinit var analyticsService: Lazy<CompositeAnalyticsProvider>
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * Forwards to the host activity's back handling. Does nothing while the fragment has no
     * activity.
     */
    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ThemeResources.dialog)
        trackScreen()
    }

    /**
     * Reapplied on every resume so the dialog is full width and as tall as its content. Its
     * transparent background is inset by the dialogInset dimension, which leaves a margin from the
     * screen edges.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = MATCH_PARENT
                height = WRAP_CONTENT
            }
            window.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    resources.getDimension(DimensionResources.dialogInset).toInt()
                )
            )
        }
    }

    /**
     * Sends the screen name and the runtime class's simple name to analytics. Subclasses may pass
     * true to record again.
     */
    @CallSuper
    open fun trackScreen(track: Boolean = trackOnScreenFirstOpen) {
        if (track) {
            analyticsService.get().setScreen(activity, screenNameForAnalytics, javaClass.simpleName)
        }
    }
}
