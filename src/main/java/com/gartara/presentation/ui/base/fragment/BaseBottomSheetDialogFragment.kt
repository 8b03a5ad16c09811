/*
 * Gives bottom sheet dialogs a shared setup: Dagger injects the fragment on attach, the content is
 * inflated with its own theme and wrapped in a CoordinatorLayout that hosts snackbars, and the
 * sheet is fully expanded shortly after the dialog shows. Subclasses supply layoutResId and
 * screenNameForAnalytics, and onViewCreated reports the screen unless getTrackOnScreenFirstOpen
 * returns false. Permission requests go through the lazily created PermissionManager, which also
 * receives the system result in onRequestPermissionsResult. Rx subscriptions collect in
 * disposables until onDestroy, the current snackbar is dismissed in onPause, and cancel and
 * dismiss events are forwarded to listener.
 */
package com.gartara.presentation.ui.base.fragment

import analytics.CompositeAnalyticsProvider
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cache.di.DialogListener
import app.databinding.br.ResourceIds
import app.helpers.showSnackbar
import app.session.di.TopUpAction
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.presentation.permissions.PermissionManager
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import permissions.registerFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Milliseconds between the dialog's show event and the forced expand of the sheet.
 */
private const val ON_SHOW_LISTENER_DELAY = 250L
/**
 * Request code that onActivityResult maps to onPermissionsGranted.
 */
private const val PERMISSIONS_REQUEST_FRAGMENT = 101

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    /**
     * Dagger Lazy defers building each dependency until the first get(), and later get() calls
     * return that same instance.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var permissionManagerProvider: Lazy<PermissionManager>

    @Inject
    lateinit var analyticsService: Lazy<CompositeAnalyticsProvider>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Created on first access; once onDestroy disposes it, anything added later is disposed right
     * away.
     */
    protected val disposables by lazy { CompositeDisposable() }
    /**
     * Holds only the latest snackbar from showSnackbar or showSnackbarWithRes, so that onPause can
     * dismiss it.
     */
    private var snackbar: Snackbar? = null

    abstract val screenNameForAnalytics : String

    private val trackOnScreenFirstOpenDefault = true
    /**
     * Used as the default argument of trackScreen; returning false stops the call from
     * onViewCreated from reporting the screen.
     */
    open fun getTrackOnScreenFirstOpen() : Boolean { return trackOnScreenFirstOpenDefault }

    /**
     * Told when the dialog is cancelled or dismissed; when null, no one is notified.
     */
    var listener: DialogListener? = null

    @get:LayoutRes
    abstract val layoutResId: Int

    private fun installShowListener() {
        // Called from onCreateView; the safe call does nothing when the fragment has no dialog.
        dialog?.setOnShowListener { di -> scheduleExpand(di) }
    }

    protected fun hasPermission(permission: String) : Boolean {
        return permissionManagerProvider.get().hasPermission(context, permission)
    }

    protected fun disposeDisposables() {
        disposables.dispose()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    protected fun requestAndRun(
        permissions: List<String>,
        action: () -> Unit,
        onDenied: (deniedPermissions: List<String>, neverAskAgainSelected: Boolean) -> Unit,
        shouldShowRationale: Boolean = false
    ) {
        // The manager is registered with this fragment's lifecycle before requestPermissions runs,
        // and action and onDenied are passed through unchanged.
        lifecycle.registerFragment(permissionManagerProvider.get(), this)
        permissionManagerProvider.get().requestPermissions(permissions, action, onDenied, shouldShowRationale)
    }

    protected open fun onPermissionsGranted() {}

    /**
     * Only code 101 is consumed here; every other code, including the picker codes of subclasses,
     * goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            PERMISSIONS_REQUEST_FRAGMENT -> {
                onPermissionsGranted()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before later
        // callbacks such as trackScreen read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        listener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate, so that
        // the bottom sheet theme applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIds.StyleRes.bottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cloned inflater applies the content theme to the layout only, while the dialog keeps
        // the theme set in onCreate.
        val contextThemeWrapper = ContextThemeWrapper(context, ResourceIds.StyleRes.bottomSheetContentTheme)
        val view = inflater.cloneInContext(contextThemeWrapper)
            .inflate(layoutResId, container, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Stays null if the fragment has no context; then no view is returned and showSnackbar
        // finds no container.
        var root: CoordinatorLayout? = null
        context?.let {
            val coordinatorLayout = CoordinatorLayout(it)
            // showSnackbar looks up this id, and findViewById also matches the view it is called
            // on, so the root itself becomes the snackbar host.
            coordinatorLayout.id = ResourceIds.IdRes.snackbarContainer
            coordinatorLayout.layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            coordinatorLayout.addView(view)
            root = coordinatorLayout
        }

        installShowListener()
        return root
    }

    override fun onDestroy() {
        // Subscriptions are kept until the fragment is destroyed, not just until its view is.
        disposeDisposables()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        listener?.onDismiss()
    }

    override fun onPause() {
        // Only the last shown snackbar is dismissed; earlier ones that were replaced in the field
        // are not.
        snackbar?.dismiss()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Hands the system result to the manager, which chooses between the action and onDenied;
        // super is not called.
        permissionManagerProvider.get().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
    }

    fun showSnackbar(
        title: String,
        message: String,
        duration: Int = Snackbar.LENGTH_LONG,
        action: () -> Unit = { }
    ) {
        // When the view is null, the chain yields null, so the field is cleared and nothing is
        // shown.
        snackbar = view?.findViewById<View>(ResourceIds.IdRes.snackbarContainer)?.showSnackbar(
            title,
            message,
            duration,
            action = action
        )
    }

    /**
     * Takes string resource ids and passes them to the resource overload of the helper.
     */
    fun showSnackbarWithRes(
        title: Int,
        message: Int,
        duration: Int = Snackbar.LENGTH_LONG,
        action: () -> Unit = { }
    ) {
        snackbar = view?.findViewById<View>(ResourceIds.IdRes.snackbarContainer)?.showSnackbar(
            title,
            message,
            duration,
            action = action
        )
    }

    protected fun showDialog(dialogFragment: DialogFragment) {
        // Shows the dialog only if the activity is not finishing, the dialog is not already added,
        // and the manager is neither destroyed nor past saving state, because show would throw in
        // those cases.
        if (activity != null && !dialogFragment.isAdded) {
            activity?.let {
                if (!it.isFinishing) {
                    fragmentManager?.let { fm ->
                        if (!fm.isStateSaved && !fm.isDestroyed) {
                            try {
                                // The tag is the dialog's class name, for example
                                // TopUpBottomDialogFragment.
                                dialogFragment.show(fm, dialogFragment::class.simpleName)
                            } catch (ex: IllegalStateException) {
                                // An IllegalStateException that still gets past the checks is
                                // logged to Crashlytics instead of crashing the app.
                                FirebaseCrashlytics.getInstance().recordException(ex)
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    open fun trackScreen(track: Boolean = getTrackOnScreenFirstOpen()) {
        if(track) {
            // Sends the subclass's screen name together with the concrete subclass's simple name,
            // not the name of this base class.
            analyticsService.get().setScreen(activity, screenNameForAnalytics, javaClass.simpleName)
        }
    }

    /** A plain information dialog with an OK button; onDismiss runs however it is closed. */
    protected fun showInfoDialog(title: String, message: String, onDismiss: () -> Unit = {}) {
        // Returns without showing anything when the fragment is detached.
        val context = context ?: return
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    protected fun showTopUpDialog(action: TopUpAction) {
        // Goes through showDialog, so the same lifecycle checks apply.
        showDialog(TopUpBottomDialogFragment.newInstance(action))
    }

    companion object {
        // Expands the sheet fully shortly after the dialog is shown
        private fun scheduleExpand(di: DialogInterface) {
            // Posted 250 ms later to the looper of the thread that handles the show event.
            Handler().postDelayed(
                { expandBottomSheet(di) },
                ON_SHOW_LISTENER_DELAY
            )
        }

        private fun expandBottomSheet(di: DialogInterface) {
            // A dialog that is not a BottomSheetDialog, or has no design_bottom_sheet view, is
            // left unchanged.
            val bottomSheetDialog = di as? BottomSheetDialog
            val frameLayout = bottomSheetDialog?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            frameLayout?.let {
                val from = BottomSheetBehavior.from(frameLayout)
                // Setting EXPANDED opens the sheet to its full content height instead of stopping
                // at the peek height.
                from.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
