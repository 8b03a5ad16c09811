/*
 * Hosts the secret-environments screen. Its start fragment is a SecretEnvironmentsFragment built
 * when the activity is constructed, and createIntent returns the Intent that opens it.
 */
package com.gartara.presentation.ui.splash.contents.secretenvironments

import android.content.Context
import android.content.Intent
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.fragments.FragmentHostActivity

class SecretEnvironmentsActivity : FragmentHostActivity() {
    override fun createStartFragment(): BaseFragment = fragment

    private var fragment: BaseFragment = SecretEnvironmentsFragment.newInstance()

    companion object {
        fun createIntent(context: Context) = Intent(context, SecretEnvironmentsActivity::class.java)
    }
}
