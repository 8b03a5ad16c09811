/*
 * Hosts the rider top-up screen. The host asks createStartFragment for its first fragment and gets
 * a GartaRaRiderFragment built when this activity is constructed, and createIntent starts the
 * activity with no extras.
 */
package com.gartara.presentation.ui.topup.rider

import android.content.Context
import android.content.Intent
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment

class GartaRaRiderActivity: FragmentHostActivity() {
    override fun createStartFragment(): BaseFragment = contentFragment

    private val contentFragment: BaseFragment = GartaRaRiderFragment.createFragment()

    companion object Factory {
        fun createIntent(context: Context): Intent {
            return Intent(context, GartaRaRiderActivity::class.java)
        }
    }
}
