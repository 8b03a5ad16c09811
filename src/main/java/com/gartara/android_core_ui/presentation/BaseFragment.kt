/*
 * Supplies plumbing shared by screens: on view creation it wires the toolbar's navigation button
 * to activity back, applies statusBarColor and reports the screen to analytics. The navigation
 * helpers add fragments to R.id.container on the activity's back stack. A single snackbar field
 * lets pushStack and showDialog dismiss the last snackbar shown. handleFailure turns a
 * BaseViewModel2.PresentationFailure into a snackbar with an optional retry.
 */
package com.gartara.android_core_ui.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import app.ui.helpers.setStatusBarColor
import app.ui.helpers.showSnackbar
import app.ui.helpers.showSnackbarText
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.android_core_ui.R
import error.MessageException

/**
 * A base [Fragment] class with useful utilities and boilerplate required.
 * Fragment's extending this should implement getScreenNameForAnalytics, and must have a ViewModel.Factory injected
 */
abstract class BaseFragment : Fragment() {

    /**
     * Color resource id, applied in onViewCreated and reapplied through changeStatusBarColor when
     * the hosting BaseActivity2 finds this fragment on top after a back stack change.
     */
    protected open var statusBarColor: Int = R.color.status_bar_default

    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * Must be assigned before onViewCreated, since trackScreen calls get() on it there by default.
     */
    lateinit var analyticsService: dagger.Lazy<CompositeAnalyticsProvider>

    abstract fun getScreenNameForAnalytics(): String
    /**
     * Default for trackScreen's argument; overriding it to false skips the automatic report made
     * in onViewCreated.
     */
    open val trackOnScreenFirstOpen: Boolean = true
    /**
     * Holds only the most recently shown snackbar; each showSnackBar call replaces it, and when
     * view is null it stores null.
     */
    private var snackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        activity?.setStatusBarColor(statusBarColor)
        trackScreen()
    }

    private fun setupToolbar(view: View) {
        // Layouts without R.id.toolbar, or where that id is not a Toolbar, are left unchanged.
        view.findViewById<View>(R.id.toolbar)?.let { toolbar ->
            if (toolbar is Toolbar) {
                toolbar.setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    fun changeStatusBarColor() {
        activity?.setStatusBarColor(statusBarColor)
    }

    /**
     * Adds rather than replaces, so the previous fragment stays underneath, and the back stack
     * entry has no name. The transaction is skipped while the activity is finishing or detached,
     * but the snackbar is dismissed either way.
     */
    protected fun pushStack(fragment: Fragment) {
        activity?.let { activity ->
            if (!activity.isFinishing) {
                with(activity.supportFragmentManager.beginTransaction()) {
                    setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_enter, R.anim.fragment_exit)
                    addToBackStack(null)
                    add(R.id.container, fragment)
                    commit()
                }
            }
        }
        dismissSnackBar()
    }

    /**
     * Pops once for every entry present at the start, skipping further pops once this fragment is
     * no longer added, then pushes the new fragment through pushStack.
     */
    protected open fun clearStackAndPush(fragment: Fragment) {
        activity?.let { activity ->
            val fm: FragmentManager = activity.supportFragmentManager
            for (i in 0 until fm.backStackEntryCount) {
                if (this.isAdded) {
                    fm.popBackStack()
                }
            }
            pushStack(fragment)
        }
    }

    protected fun dismissSnackBar() {
        snackbar?.dismiss()
    }

    @Suppress("unused")
    fun showDialog(fragment: DialogFragment) {
        dismissSnackBar()
        // A null activity makes the first test false, so nothing is shown. A saved state or
        // destroyed child manager would make show throw, and any IllegalStateException that still
        // escapes is recorded to Crashlytics instead of crashing the app.
        if (activity?.isFinishing == false && !childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved) {
            try {
                fragment.show(childFragmentManager, fragment::class.simpleName)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Callers pass true to report the screen again, as SingleFragmentActivity does after a pop.
     */
    open fun trackScreen(openFirst: Boolean = trackOnScreenFirstOpen) {
        if (openFirst) {
            analyticsService.get().setScreen(activity, getScreenNameForAnalytics(), this::class.java.simpleName)
        }
    }

    protected fun showSnackBar(@StringRes title: Int, @StringRes action: Int? = null, length: Int = Snackbar.LENGTH_LONG, actionResult: () -> Unit = {}) {
        snackbar = view?.let { view -> view.showSnackbar(title, action, length, actionResult = actionResult) }
    }

    protected fun showSnackBar(title: String, action: String? = null, length: Int = Snackbar.LENGTH_LONG, actionResult: () -> Unit = {}) {
        snackbar = view?.let { view -> showSnackbarText(view, title, action, length, actionResult = actionResult) }
    }

    /**
     * MessageException failures show their own resolved message, and all others show the generic
     * error. The retry label and action are only set when retryAction is non-null, and the
     * snackbar uses the default LENGTH_LONG.
     */
    protected fun handleFailure(failure: BaseViewModel2.PresentationFailure) {
        val displayText = if (failure.failure is MessageException) {
            failure.failure.stringMessage().resolve(requireContext())
        } else {
            getString(R.string.generic_error)
        }
        val actionText = if (failure.retryAction != null) getString(R.string.retry) else ""
        val action: () -> Unit = failure.retryAction ?: {}

        showSnackBar(displayText, actionText, actionResult = action)
    }
}
