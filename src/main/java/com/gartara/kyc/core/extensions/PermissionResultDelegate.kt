/*
 * Provides a property delegate holding a permission-request launcher for a fragment and routing
 * the result to one of three callbacks. A lifecycle observer registers the launcher in onCreate
 * and drops it in onDestroy, so reading the property outside that span fails.
 */
package com.gartara.kyc.core.extensions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionResultDelegate<R : ActivityResultLauncher<String>>(
    val fragment: Fragment,
    val permission: String,
    val onGranted: (String) -> Unit,
    val onDenied: (String) -> Unit,
    val onPermanentlyDenied: (String) -> Unit,
) : ReadOnlyProperty<Fragment, R> {

    private var permissionResult: ActivityResultLauncher<String>? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Registers while the fragment is being created, because registerForActivityResult
                // is not allowed later in the lifecycle.
                permissionResult = fragment.registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    when {
                        granted -> onGranted(permission)
                        // Here shouldShowRequestPermissionRationale returning true leads to
                        // onDenied, and false leads to onPermanentlyDenied.
                        fragment.shouldShowRequestPermissionRationale(permission) -> onDenied(
                            permission
                        )
                        else -> onPermanentlyDenied(permission)
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Clears the launcher so the delegate keeps no reference to it after the fragment
                // is destroyed.
                permissionResult = null
            }
        })
    }

    /**
     * Throws IllegalStateException when read before onCreate or after onDestroy, and the cast to R
     * is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R =
        (permissionResult ?: error("Couldn't initialize property")) as R
}
