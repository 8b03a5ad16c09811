package com.gartara.kyc.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Checks if the application has ALL [permission].
 */
fun Context.hasAllPermissions(vararg permission: String) =
    permission.map(::hasPermission).reduce { acc, check -> acc && check }

/**
 * Checks if the application has ANY of the [permission].
 */
fun Context.hasAnyPermissions(vararg permission: String) =
    permission.map(::hasPermission).reduce { acc, check -> acc || check }
