/*
 * Status bar and keyboard helpers for an activity.
 */
package app.ui.helpers

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Activity.setStatusBarColor(@ColorRes resId: Int) {
    // The window must draw system bar backgrounds for the statusBarColor set next to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.statusBarColor = ContextCompat.getColor(this, resId);
}

fun Activity.hideKeyboard() {
    hideKeyboard(this, currentFocus ?: View(this))
}
