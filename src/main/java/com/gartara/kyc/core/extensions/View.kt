/*
 * Visibility helpers and Snackbar builders for views. The resource-id snackbar looks up both
 * strings through the view's context and passes them to the text version, which builds,
 * configures, shows and returns the Snackbar.
 */
package com.gartara.kyc.core.extensions

import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar
import com.gartara.kyc.R

fun View.collapse() {
    this.visibility = View.GONE
}

fun View.visibleWhen(isVisible: Boolean) {
    if (isVisible) visible() else collapse()
}

/**
 * INVISIBLE keeps the view's layout space, unlike collapse, which uses GONE.
 */
fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.snackbar(
    message: String = "",
    actionText: String = "",
    duration: Int = Snackbar.LENGTH_LONG,
    @AttrRes colorAttr: Int = R.attr.colorPrimary,
    action: () -> Unit = {}
) = Snackbar.make(this, message, duration).apply {
    // An empty action text skips both the action and its colour. The colour comes from resolving
    // the theme attribute, following references.
    if (actionText.isNotEmpty()) {
        setAction(actionText) {
            action()
        }
        val typedValue = TypedValue()
        this@snackbar.context.theme.resolveAttribute(colorAttr, typedValue, true)
        setActionTextColor(typedValue.data)
    }
    show()
}

fun View.snackbar(
    @StringRes messageRes: Int = 0,
    @StringRes actionTextRes: Int = 0,
    duration: Int = Snackbar.LENGTH_LONG,
    @AttrRes colorAttr: Int = R.attr.colorPrimary,
    action: () -> Unit = {}
) = snackbar(context.getString(messageRes), context.getString(actionTextRes), duration, colorAttr, action)
