/*
 * Registers a launcher that requests several permissions once the observed lifecycle reaches
 * onCreate, and stores it with PermissionRequestDelegate. At onDestroy it stores null in its
 * place. The fragment is read once, at onCreate. The callbacks are read from
 * PermissionRequestDelegate again each time a result arrives.
 */
package com.gartara.android_core_ui.extensions

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.PermissionRequestDelegate

class PermissionsResultObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val fragment = PermissionRequestDelegate.getFragment(null)
        PermissionRequestDelegate.setLauncher(
            null,
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
                grantResults.entries.forEach {
                    val permission = it.key
                    // Each map entry is handled on its own. For {CAMERA=true, LOCATION=false},
                    // CAMERA goes to the granted callback, and LOCATION goes to the rationale or
                    // the denied callback depending on the rationale flag.
                    when {
                        it.value ->
                            PermissionRequestDelegate.getOnGranted(null)(permission)
                        fragment.shouldShowRequestPermissionRationale(permission) ->
                            PermissionRequestDelegate.getOnRationale(null)(permission)
                        else ->
                            PermissionRequestDelegate.getOnDenied(null)(permission)
                    }
                }
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        PermissionRequestDelegate.setLauncher(null, null)
    }
}
