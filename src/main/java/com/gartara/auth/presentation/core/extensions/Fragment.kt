/*
 * Replaces the content of the activity's parent container with a fragment, adds the transaction to
 * the back stack and attaches shared elements for the transition. Nothing happens when the
 * fragment has no activity or the activity is finishing.
 */
package com.gartara.auth.presentation.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.R

fun BaseFragment.pushStack(fragment: Fragment, vararg sharedElements: Pair<View, String>) {
    activity?.let { activity ->
        if (!activity.isFinishing) {
            val transaction = activity.supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.parentContainer, fragment)

            // Each pair links a view on the current screen to the transition name it shares with
            // the incoming fragment.
            sharedElements.forEach {
                transaction.addSharedElement(it.first, it.second)
            }

            transaction.commit()
        }
    }
}
