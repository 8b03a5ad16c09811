/*
 * Hosts the help screen. It creates HelpFragment once per activity instance and returns it as the
 * start fragment, and createIntent builds the explicit intent that opens it.
 */
package com.gartara.presentation.ui.main.contents.myaccount.help

import android.content.Context
import android.content.Intent
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment

class HelpActivity : FragmentHostActivity() {

    private var startFragment: BaseFragment = HelpFragment.createFragment()

    override fun createStartFragment(): BaseFragment = startFragment

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpActivity::class.java)
        }
    }
}
