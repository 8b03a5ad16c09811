/*
 * Hosts a stack of BaseFragment screens in one container layout and pushes the initial
 * childFragment on a fresh start. Each push tags the fragment with its class simple name and names
 * its back stack entry the same way, which lets BaseActivity2 find the top fragment by tag. Back
 * pops one screen and reports the one beneath, or finishes the activity at the last screen.
 */
package com.gartara.android_core_ui.presentation

import android.os.Bundle
import app.ui.helpers.hideKeyboard
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.android_core_ui.R

abstract class SingleFragmentActivity : BaseActivity2() {

    /**
     * Pops once per entry present, then pushes the given fragment through pushChildStack so it
     * becomes the new top.
     */
    protected open fun clearStackAndPush(fragment: BaseFragment) {
        with(supportFragmentManager) {
            for (i in 0 until backStackEntryCount) {
                popBackStack()
            }
        }
        pushChildStack(fragment)
    }

    abstract var childFragment: BaseFragment?

    override var activityLayout = R.layout.activity_fragment_container

    protected open var autoPushFragment = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses turn off autoPushFragment to choose the first fragment themselves; a null
        // childFragment pushes nothing. Only a fresh start pushes it; after recreation the restored
        // back stack is kept.
        if (autoPushFragment && savedInstanceState == null) childFragment?.let { pushChildStack(it) }
    }

    override fun onBackPressed() {
        this.hideKeyboard()
        when {
            // With three entries, back pops to two; with one, back finishes the activity rather
            // than leaving an empty container.
            supportFragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
                trackLastScreen()
            }
            supportFragmentManager.backStackEntryCount <= 1 -> {
                finish()
            }
        }
    }

    private fun trackLastScreen() {
        try {
            // popBackStack is asynchronous, so the popped fragment is still last in this list and
            // the one beneath it is the screen being revealed. Any exception here is recorded to
            // Crashlytics rather than thrown.
            val fragments = supportFragmentManager.fragments.filterIsInstance<BaseFragment>()
            if (fragments.isNotEmpty()) {
                // takes the fragment below the last one in the list
                val fragment = fragments[fragments.lastIndex - 1]
                if (fragment.isVisible) {
                    fragment.trackScreen(true)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    protected fun pushChildStack(fragment: BaseFragment) {
        // Skipped while finishing so that no transaction is committed on a closing activity.
        if (!isFinishing) {
            with(supportFragmentManager.beginTransaction()) {
                add(R.id.container, fragment, fragment::class.java.simpleName)
                addToBackStack(fragment::class.java.simpleName)
                commit()
            }
        }
    }
}
