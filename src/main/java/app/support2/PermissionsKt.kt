/*
 * Checks runtime permissions, and below Marshmallow every permission counts as granted.
 */
package app.support2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * All permissions are checked with no early exit; an empty argument list makes reduce throw
 * UnsupportedOperationException.
 */
fun Context.hasAnyPermission(vararg permissions: String): Boolean = permissions
    .map { hasPermission(it) }
    .reduce { value, permissionResult -> value or permissionResult }

fun Context.hasPermission(permission: String): Boolean =  when {
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ->{
        // runtime permissions don't exist before Marshmallow
        true
    }
    else -> {
        checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }
}
