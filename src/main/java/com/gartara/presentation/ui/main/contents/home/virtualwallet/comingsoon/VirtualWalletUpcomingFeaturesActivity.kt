/*
 * Hosts the upcoming virtual wallet features screen as an activity: createIntent builds an
 * explicit intent with no extras, and createStartFragment returns the fragment built when this
 * activity instance was constructed.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon

import android.content.Context
import android.content.Intent
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment

class VirtualWalletUpcomingFeaturesActivity : FragmentHostActivity() {

    private val fragment: BaseFragment = VirtualWalletUpcomingFeaturesFragment.create()

    override fun createStartFragment(): BaseFragment = fragment

    companion object Factory {

        fun createIntent(context: Context): Intent {
            return Intent(context, VirtualWalletUpcomingFeaturesActivity::class.java)
        }
    }
}
