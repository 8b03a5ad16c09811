/*
 * Supplies a fragment property whose value is a launcher that asks for one permission. The
 * constructor adds a lifecycle observer to the fragment. That observer registers the launcher when
 * the fragment reaches onCreate and drops it at onDestroy, so the delegate must be built while the
 * fragment can still register for results, as in a property initializer. Each grant result calls
 * exactly one of the three callbacks, and each callback receives the permission string.
 */
package com.gartara.android_core_ui.extensions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionResultDelegate<R : ActivityResultLauncher<String>>(
    private val fragment: Fragment,
    private val permission: String,
    private val onGranted: (String) -> Unit,
    private val onDenied: (String) -> Unit,
    private val onPermanentlyDenied: (String) -> Unit
) : ReadOnlyProperty<Fragment, R> {

    /**
     * Non-null only between the fragment's onCreate and onDestroy.
     */
    private var launcher: ActivityResultLauncher<String>? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    if (granted)
                        onGranted(permission)
                    else {
                        // After a denial, a true rationale flag is routed to onDenied
                        // and a false one to onPermanentlyDenied.
                        val mustShowRationale = fragment.shouldShowRequestPermissionRationale(
                            permission
                        )
                        if (mustShowRationale) onDenied(permission)
                        else onPermanentlyDenied(permission)
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                launcher = null
            }
        })
    }

    /**
     * Reading the property before onCreate or after onDestroy finds a null launcher, and error()
     * then throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R =
        launcher as? R
            ?: error("Couldn't initialize property")
}
