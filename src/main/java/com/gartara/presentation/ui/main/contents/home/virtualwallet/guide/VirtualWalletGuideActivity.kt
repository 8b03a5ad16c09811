/*
 * Hosts the virtual wallet guide: each activity instance creates one VirtualWalletGuideFragment
 * and hands it back from createStartFragment, and newIntent builds the explicit intent the
 * discovery card uses to open it.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.guide

import android.content.Context
import android.content.Intent
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.fragments.FragmentHostActivity

class VirtualWalletGuideActivity : FragmentHostActivity() {

    private var startFragment: BaseFragment = VirtualWalletGuideFragment.newInstance()

    override fun createStartFragment(): BaseFragment = startFragment

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, VirtualWalletGuideActivity::class.java)
    }

}
