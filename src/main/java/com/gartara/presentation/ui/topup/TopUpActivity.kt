/*
 * Hosts TopUpFragment as the start screen, always returning the single instance created when the
 * activity object is constructed.
 */
package com.gartara.presentation.ui.topup

import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.topup.fragment.TopUpFragment

import app.fragments.FragmentHostActivity

class TopUpActivity : FragmentHostActivity() {
    val fragment: BaseFragment = TopUpFragment.newInstance()

    override fun createStartFragment(): BaseFragment = fragment

    companion object
}
