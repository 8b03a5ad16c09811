/*
 * Runs Android runtime permission requests for the fragment or activity most recently attached,
 * and turns the answers into callbacks. Each attach call stores closures that capture the host,
 * and the other methods reach the host only through them, so an attach must come before any
 * request or result. requestPermissions asks only for permissions not yet granted and files a
 * handler under a request code. The host must pass its own onRequestPermissionsResult here: a
 * permanent denial opens a settings dialog and ends the request, while any other answer is queued.
 * ready, run on resume, hands every queued result to its handler.
 */
package com.gartara.presentation.permissions

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import permissions.ActivityObserver
import permissions.FragmentObserver
import permissions.PermissionResultHandler
import app.helpers.safeLet
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Implements both observer interfaces so either kind of host can be attached; each attach call
 * replaces all five closures, so only the latest host is used.
 */
class PermissionManager : FragmentObserver, ActivityObserver {


    /**
     * Null until an attach call, and the !! at the request site throws without one.
     */
    private var permissionRequester: ((Array<String>, Int) -> Unit)? = null

    /**
     * Invoked after a permanent denial when the request was mandatory; it shows the settings
     * dialog, which has no cancel button.
     */
    private var onMandatoryRationale: (() -> Unit)? = null
    /**
     * The optional-request counterpart, which shows a rationale dialog that can be cancelled.
     */
    private var onOptionalRationale: (() -> Unit)? = null

    /**
     * Gives Granted or Denied from checkSelfPermission and is used before asking.
     */
    private var contextStatusProvider: ((String) -> Pair<String, PermissionStatus>)? = null
    /**
     * Gives Denied or PermanentlyDenied from the rationale flag and is used only after the user
     * has answered.
     */
    private var activityStatusProvider: ((String) -> Pair<String, PermissionStatus>)? = null

    /**
     * Keyed by request code; while it holds any entry, new requests are ignored.
     */
    private val pendingHandlers = hashMapOf<Int, PermissionResultHandler>()
    /**
     * Holds answers until ready delivers and clears them.
     */
    private val pendingResults = hashMapOf<Int, PendingResult>()

    /**
     * Set by every requestPermissions call, including ignored ones, and read when the answer
     * arrives, so it reflects the latest call.
     */
    private val isMandatory = AtomicBoolean()

    @TargetApi(Build.VERSION_CODES.M)
    override fun attachFragment(fragment: Fragment) {
        // The parameter is non-null, so these safe calls always go ahead.
        permissionRequester = { permissions, requestCode ->
            fragment?.requestPermissions(permissions, requestCode)
        }
        onMandatoryRationale = {
            safeLet(fragment, fragment?.context) { nonNullFragment, nonNullContext ->

                showSettingsDialog(nonNullContext) { intent, code ->
                    nonNullFragment.startActivityForResult(intent, code)
                }

            }
        }
        onOptionalRationale = {
            safeLet(fragment, fragment?.context) { nonNullFragment, nonNullContext ->

                showRationaleDialog(nonNullContext) { intent, code ->
                    nonNullFragment.startActivityForResult(intent, code)
                }

            }
        }
        contextStatusProvider = { permission ->
            resolveContextStatus(context = fragment?.context, permission = permission)
        }
        activityStatusProvider = { permission ->
            resolveActivityStatus(activity = fragment?.activity, permission = permission)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun attachActivity(activity: Activity) {
        permissionRequester = { permissions, requestCode ->
            activity?.requestPermissions(permissions, requestCode)
        }
        onMandatoryRationale = {
            activity?.let {
                showSettingsDialog(it) { intent, code ->
                    it.startActivityForResult(intent, code)
                }
            }
        }
        onOptionalRationale = {
            activity?.let {
                showRationaleDialog(it) { intent, code ->
                    it.startActivityForResult(intent, code)
                }
            }
        }
        contextStatusProvider = { permission ->
            resolveContextStatus(context = activity, permission = permission)
        }
        activityStatusProvider = { permission ->
            resolveActivityStatus(activity = activity, permission = permission)
        }
    }

    /**
     * Below API 23 every permission counts as granted; a null context counts as not granted.
     */
    fun hasPermission(context: Context?, permission: String): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @TargetApi(Build.VERSION_CODES.M)
    private fun resolveActivityStatus(activity: Activity?, permission: String):
            Pair<String, PermissionStatus> = when {
        activity == null -> permission to PermissionStatus.Denied
        // A rationale is shown when the user refused once but can still be asked, so the
        // permission is plain Denied.
        activity.shouldShowRequestPermissionRationale(permission) ->
            permission to PermissionStatus.Denied
        // implies two permission states: either permission request never asked or permanently denied
        else -> permission to PermissionStatus.PermanentlyDenied
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun resolveContextStatus(context: Context?, permission: String): Pair<String, PermissionStatus> {

        return if (context != null) {

            /**
             * check if permission is already granted.
             */
            when (context.checkSelfPermission(permission)) {

                PackageManager.PERMISSION_GRANTED -> permission to PermissionStatus.Granted
                else -> permission to PermissionStatus.Denied
            }

        } else {
            permission to PermissionStatus.Denied
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        granted: IntArray
    ) {
        // Unknown or already handled codes are ignored.
        if (requestCode !in pendingHandlers) return
        val handler = pendingHandlers.remove(requestCode)
        handler ?: return
        // An answer with no denial skips this block and is queued directly.
        if (granted.contains(PackageManager.PERMISSION_DENIED)) {
            // Runs after the user answered. A denied permission that no longer shows a rationale is
            // now treated as permanently denied (a granted one shows none either). The status
            // provider must have been set by an attach call, or this throws.
            val permissionStatus = permissions.filterIndexed { index, _ -> granted[index] == PackageManager.PERMISSION_DENIED }.map { (activityStatusProvider!!)(it) }
            // One permanent denial among the refused permissions is enough to trigger a dialog.
            val somePermanentlyDenied = permissionStatus.any {
                it.second == PermissionStatus.PermanentlyDenied
            }
            when {
                // The handler was already removed above, so returning here means neither callback
                // of this request ever fires.
                somePermanentlyDenied && isMandatory.get() -> {
                    onMandatoryRationale!!.invoke()
                    return
                }
                somePermanentlyDenied && !isMandatory.get() -> {
                    onOptionalRationale!!.invoke()
                    return
                }

            }
        }
        // Delivered later by ready rather than here.
        pendingResults[requestCode] = PendingResult(
            handler = handler,
            permissions = permissions,
            grantResults = granted,
            isMandatory = isMandatory.get()
        )
    }

    /**
     * Request runtime permission if necessary.
     */
    fun requestPermissions(
        permissions: List<String>,
        onAllGranted: () -> Unit,
        onResult: (List<String>, Boolean) -> Unit,
        isMandatory: Boolean
    ) {
        // Set before the busy check below, so an ignored call still changes the flag for the
        // request that is waiting.
        this.isMandatory.set(isMandatory)
        // Only one request may be outstanding; a second call returns without calling either
        // callback.
        if (pendingHandlers.isNotEmpty()) {
            return
        }
        /**
         * No need for permission request
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAllGranted()
            return
        }
        val permissionResultHandler = PermissionResultHandler(onResult, onAllGranted)
        // Checked only on API 23 and above, after the early return.
        if (permissions.isEmpty()) {
            throw IOException("Requested permissions must not be empty")
        }
        val permissionStatusList = permissions.map {
            (contextStatusProvider!!)(it)
        }
        // Only Denied entries are asked for; Granted ones drop out.
        val permissionsToAsk = permissionStatusList.filter { (_, status) ->
            status == PermissionStatus.Denied
        }
        if (permissionsToAsk.isEmpty()) {
            onAllGranted()
            return
        }
        // The handler's hash is cut to its low 16 bits and made non-negative, giving a code from 0
        // to 32768. For example, hash 0x12348001 becomes the short 0x8001, which is -32767, and
        // then 32767.
        val requestCode = abs(permissionResultHandler.hashCode().toShort().toInt())
        pendingHandlers[requestCode] = permissionResultHandler

        // Only permission names go to the platform; their statuses are dropped.
        permissionRequester!!(permissionsToAsk.map { it.first }.toTypedArray(), requestCode)
    }

    /**
     * Annotated for ON_RESUME, and it can also be called directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun ready() {
        // Each queued result is delivered before the map is cleared; an exception inside deliver
        // skips the clear.
        pendingResults.forEach { (_, result) ->
            result.deliver()
        }
        pendingResults.clear()
    }

    private class PendingResult(
        private val handler: PermissionResultHandler,
        private val permissions: Array<out String>,
        private val grantResults: IntArray,
        private val isMandatory: Boolean
    ) {

        fun deliver() {
            // The spread copies the permissions into a plain Array<String> for the handler.
            handler.handleResult(arrayOf(*permissions), grantResults, isMandatory)
        }

    }


    /**
     * Has a single OK button, which opens the app's settings page.
     */
    private fun showSettingsDialog(
        context: Context,
        onOpenSettings: (Intent, Int) -> Unit
    ) {
        AlertDialog.Builder(context).run {
            setTitle(context.getString(app.R.string.permission_required))
            setMessage(context.getString(app.R.string.to_continue_enable_the_following_permissions))
            setPositiveButton(context.getString(android.R.string.ok)) { dialog, which ->
                redirectToAppSettings(context, onOpenSettings, dialog, which)
            }
            create().show()
        }
    }

    /**
     * Offers a way to settings plus a cancel button that only closes the dialog.
     */
    private fun showRationaleDialog(
        context: Context,
        onOpenSettings: (Intent, Int) -> Unit
    ) {
        AlertDialog.Builder(context).run {
            setTitle(context.getString(app.R.string.stay_safe))
            setMessage(context.getString(app.R.string.we_use_your_location_to_help_us_provide_the_most))
            setPositiveButton(context.getString(app.R.string.see_settings)) { dialog, which ->
                redirectToAppSettingsFromRationale(context, onOpenSettings, dialog, which)
            }
            setNegativeButton(context.getString(android.R.string.cancel)) { dialog, which ->
                dismissDialog(dialog, which)
            }
            create().show()
        }
    }


    companion object {
        private fun redirectToAppSettings(
            context: Context,
            onOpenSettings: (Intent, Int) -> Unit,
            dialog: DialogInterface,
            which: Int
        ) {
            // Opens this package's details screen in system settings, started for result with code
            // 101 through the host-specific closure.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            onOpenSettings(intent, 101)
        }

        private fun redirectToAppSettingsFromRationale(
            context: Context,
            onOpenSettings: (Intent, Int) -> Unit,
            dialog: DialogInterface,
            which: Int
        ) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            onOpenSettings(intent, 101)
        }


        private fun dismissDialog(
            dialog: DialogInterface,
            which: Int
        ) {}

    }

    /**
     * Granted and Denied come from checkSelfPermission; PermanentlyDenied is reported only when no
     * rationale would be shown.
     */
    sealed class PermissionStatus {

        object Granted : PermissionStatus()
        object Denied : PermissionStatus()
        object PermanentlyDenied : PermissionStatus()

    }



}
