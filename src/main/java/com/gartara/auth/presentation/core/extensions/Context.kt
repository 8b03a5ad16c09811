/*
 * Context helpers for hiding the soft keyboard, reading the app's own package info, checking
 * location providers and resolving theme color attributes.
 */
package com.gartara.auth.presentation.core.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Uses the activity's focused view when there is one; otherwise a new View, not attached to any
 * window, supplies the window token.
 */
fun forceHideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = if (context is Activity) {
        context.currentFocus
    } else {
        null
    }
    if (view == null) {
        view = View(context)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@Suppress("DEPRECATION")
fun Context.getAppPackageInfo(): PackageInfo {
    return this.packageManager.getPackageInfo(this.packageName, 0)
}

/**
 * Returns true if either the GPS or the network provider is enabled, so network location alone
 * also counts as on.
 */
fun Context.isGPSOn(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Context.resolveThemeColor(@AttrRes attributeId: Int): Int {
    return ContextCompat.getColor(this, resolveThemeColorId(attributeId))
}

/**
 * Returns the resource id the attribute points to; resolveThemeColor relies on the attribute
 * referencing a color resource rather than a raw color value.
 */
fun Context.resolveThemeColorId(@AttrRes attributeId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attributeId, typedValue, true)
    return typedValue.resourceId
}
