/*
 * Base for regular screens. It inflates the layout a subclass names, then recolours the status bar
 * and reports the screen to analytics once the view exists. It also offers helpers for navigation,
 * snackbars, dialogs and runtime permissions. Navigation adds fragments into the activity's
 * fragmentContainer on the back stack, and each push or dialog first dismisses the one snackbar
 * the fragment keeps, which onPause also dismisses. Permission requests and their results both go
 * through the injected PermissionManager, and on destroy the keyboard is hidden and the Rx
 * subscriptions in disposables are cleared.
 */
package com.gartara.presentation.ui.base.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import app.cache.di.DialogConfig
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.cache.di.TextDialogListener
import app.helpers.hasPermission
import app.helpers.hideKeyboard
import app.helpers.isLocationEnabled
import app.ui.helpers.setStatusBarColor
import app.helpers.showSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.presentation.permissions.PermissionManager
import com.gartara.presentation.ui.dialog.GartaRaDialogFragment
import com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment
import com.gartara.presentation.ui.gps_permission_request.GpsPermissionRequestActivity
import dagger.Lazy
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import location.LocationTarget
import permissions.registerFragment
import app.R.anim as Anims
import app.R.color as Colors
import app.R.id as Ids
import app.remoteconfig.RemoteConfigReader as ServicesConfigurationManager

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var permissionManager: Lazy<PermissionManager>

    @Inject
    lateinit var analyticsService: Lazy<CompositeAnalyticsProvider>

    @Inject
    lateinit var servicesCallbacks: Lazy<ServicesConfigurationManager>

    private var snackbar: Snackbar? = null

    open val trackOnScreenFirstOpen = true

    abstract val screenNameForAnalytics: String

    protected open fun getStatusBarColor(): Int = Colors.statusBarDefault

    protected open fun shouldChangeStatusBarColor(): Boolean = true

    /**
     * Cleared rather than disposed in onDestroy, so the same container still accepts new
     * subscriptions afterwards.
     */
    protected val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private fun clearDisposables() = disposables.clear()

    /**
     * Asks the PermissionManager with the current context, which is null while the fragment is
     * detached.
     */
    protected fun hasPermission(permission: String) = permissionManager.get().hasPermission(context, permission)

    protected fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    abstract fun getLayoutId(): Int

    fun changeStatusBarColor() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.setStatusBarColor(getStatusBarColor())
    }

    protected open fun clearStackAndPush(destination: Fragment) {
        // The activity is captured first because it reads as null once popping removes this
        // fragment.
        val host = activity
        fragmentManager?.let { fragmentManager ->
            for (i in 0 until fragmentManager.backStackEntryCount) {
                if (activity != null && isAdded) {
                    fragmentManager.popBackStackImmediate()
                }
            }
            // The destination is pushed even when popping stopped early, but only if
            // fragmentManager was non-null; when popping detached this fragment, it goes on top
            // through the manager and activity this fragment had.
            if (isAdded) pushStack(destination)
            else if (host != null && !host.isFinishing) fragmentManager.beginTransaction()
                .setCustomAnimations(Anims.enterAnim, Anims.exitAnim, Anims.enterAnim, Anims.exitAnim)
                .addToBackStack(null).add(Ids.fragmentContainer, destination).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 101 is intercepted, and its result code and data are not passed on; every
        // other code gets the default handling.
        if (requestCode == 101) {
            onRequestCodeResult()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected open fun onRequestCodeResult() {}

    fun hasLocationPermission(): Boolean {
        // requireActivity throws when detached; both the fine location grant and isLocationEnabled
        // must hold for true.
        return requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                isLocationEnabled()
    }

    fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        // The keyboard is hidden on every destroy, including one caused by navigating away.
        hideKeyboard()
        clearDisposables()
        super.onDestroy()
    }

    override fun onPause() {
        dismissSnackbar()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The superclass is not called; the manager alone handles the result.
        permissionManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar colour is set before analytics tracking, and subclasses can turn it off
        // through shouldChangeStatusBarColor.
        if (shouldChangeStatusBarColor()) {
            changeStatusBarColor()
        }
        trackScreen()
    }

    fun showSnackbar(
        text: String,
        buttonText: String,
        duration: Int = Snackbar.LENGTH_LONG,
        action: () -> Unit = {}
    ) {
        // The anchor is fragmentContainer inside the parent fragment's view when there is one,
        // else the activity's fragmentContainer; if no anchor is found the stored snackbar becomes
        // null. Keeping the reference lets onPause, pushStack and showDialog dismiss it.
        snackbar = (if (parentFragment != null && parentFragment?.view != null) parentFragment?.view?.findViewById<View>(
            Ids.fragmentContainer
        ) ?: activity?.findViewById<View>(Ids.fragmentContainer) else activity?.findViewById<View>(Ids.fragmentContainer))?.showSnackbar(
            text, buttonText, duration, action = action
        )
    }

    protected open fun pushStack(destination: Fragment) {
        val activity = this.activity
        // add keeps the current fragment beneath the new one, addToBackStack(null) lets back
        // remove it, and the same animations serve forward and pop transitions. Nothing is pushed
        // while the activity is missing or finishing.
        if (activity != null && !activity.isFinishing) {
            fragmentManager?.beginTransaction()
                ?.setCustomAnimations(Anims.enterAnim, Anims.exitAnim,
                    Anims.enterAnim, Anims.exitAnim)
                ?.addToBackStack(null)
                ?.add(Ids.fragmentContainer, destination)
                ?.commit()
        }

        // The snackbar is dismissed even when nothing was pushed.
        dismissSnackbar()
    }

    fun showSnackbarWithRes(
        @StringRes textRes: Int,
        @StringRes buttonTextRes: Int,
        duration: Int = Snackbar.LENGTH_LONG,
        action: () -> Unit = {}
    ) {
        // Same anchor choice as showSnackbar, with the texts given as string resources.
        snackbar = (if (parentFragment != null && parentFragment?.view != null) parentFragment?.view?.findViewById<View>(
            Ids.fragmentContainer
        ) ?: activity?.findViewById<View>(Ids.fragmentContainer) else activity?.findViewById<View>(Ids.fragmentContainer))?.showSnackbar(
            textRes, buttonTextRes, duration, action = action
        )
    }

    protected fun showDialog(dialog: DialogFragment) {
        dismissSnackbar()
        // show needs a live manager whose state is not yet saved, and the isDestroyed check also
        // proves fragmentManager non-null for the cast. An IllegalStateException that still occurs
        // is recorded to Crashlytics instead of crashing.
        if (activity != null && activity?.isFinishing == false && fragmentManager?.isDestroyed == false && fragmentManager?.isStateSaved == false) {
            try {
                dialog.show(fragmentManager as FragmentManager, dialog::class.simpleName)
            } catch (e: IllegalStateException){
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    fun launchGpsPermissionRequest(launcher: ActivityResultLauncher<Intent>, payload: LocationTarget) {
        // The launcher must already be registered by the caller; the intent carries the
        // LocationTarget to the GPS request activity.
        val intent = GpsPermissionRequestActivity.createIntent(
            requireContext(),
            payload
        )
        launcher.launch(intent)
    }

    protected fun showGartaRaDialog(
        config: DialogConfig,
        listener: TextDialogListener?
    ) {
        val dialog = GartaRaDialogFragment.newInstance(config)
        showDialog(dialog)
        // The listener is set after showDialog, which commits the transaction asynchronously, and
        // it is set even when showDialog skipped showing.
        dialog.setDialogListener(listener)
    }

    protected fun showServicesDialog(
        preset: DialogPreset,
        listener: ExtendedTextDialogListener
    ) {
        val dialog = ServicesBottomDialogFragment.newInstance(preset)
        showDialog(dialog)
        dialog.setListener(listener)
    }

    protected fun requestAndRun(
        permissions: List<String>,
        onApproved: () -> Unit,
        onDenied: (deniedPermissions: List<String>, showRationale: Boolean) -> Unit,
        showRationaleMessage: Boolean = false
    ) {
        // The manager is registered with this fragment's lifecycle on every call, before the
        // request is made.
        lifecycle.registerFragment(permissionManager.get(), this)
        permissionManager.get().requestPermissions(permissions, onApproved, onDenied, showRationaleMessage)
    }

    /** A plain information dialog with an OK button; onDismiss runs however it is closed. */
    protected fun showInfoDialog(title: String, message: String, onDismiss: () -> Unit = {}) {
        // Nothing is shown when the fragment is detached.
        val context = context ?: return
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /**
     * onViewCreated calls this with the default; a subclass that sets trackOnScreenFirstOpen to
     * false can report later with trackScreen(true). The runtime subclass name is sent alongside
     * the screen name.
     */
    open fun trackScreen(track: Boolean = trackOnScreenFirstOpen) {
        if (track) {
            analyticsService.get().setScreen(activity,screenNameForAnalytics, this::class.java.simpleName)
        }
    }
}
