/*
 * Sets the activity's status bar color from a color resource.
 */
package com.gartara.kyc.core.extensions

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Activity.changeStatusBarColor(
    @ColorRes colorRes: Int
) {
    // The window must draw system bar backgrounds for statusBarColor to take effect.
    window.addFlags(
        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
    )

    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}
