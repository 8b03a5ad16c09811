/*
 * Pops the back stack back to a named entry, then pushes a fragment into the parent container
 * unless the activity is finishing.
 */
package com.gartara.auth.presentation.core.extensions

import androidx.fragment.app.Fragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.auth.R

fun SingleFragmentActivity.clearStackAndPush(fragment: Fragment, tagToPopTo: String) {
    supportFragmentManager.also {
        // Flag 0 keeps the entry named tagToPopTo and removes only the ones above it; the new
        // fragment's simple class name is both its tag and its back stack name, so it can later
        // serve as tagToPopTo.
        it.popBackStack(tagToPopTo, 0)
        if (!isFinishing) {
            it.beginTransaction()
                .add(R.id.parentContainer, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        }
    }
}
