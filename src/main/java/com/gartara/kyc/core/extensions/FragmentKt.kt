package com.gartara.kyc.core.extensions

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Returns a [ReadOnlyProperty] delegate that sets/unsets an [ActivityResultLauncher] without
 * worrying about assignment/unassignment of its instance from/to its fragment.
 *
 * Register a [permission] dynamically. Handle the user response at [onGranted], [onDenied] or [onPermanentlyDenied].
 *
 * The request in itself may not be triggered directly by this method. See [launch].
 *
 */
fun <R : ActivityResultLauncher<String>> Fragment.requestPermission(
    permission: String,
    onGranted: (String) -> Unit = {},
    onDenied: (String) -> Unit = {},
    onPermanentlyDenied: (String) -> Unit = {},
): ReadOnlyProperty<Fragment, R> = PermissionResultDelegate(this, permission, onGranted, onDenied, onPermanentlyDenied)
