/*
 * Static screen: it only hands the base fragment a layout, a status bar color and an analytics
 * screen name, adding no behavior.
 */
package com.gartara.presentation.ui.splash.contents.jailbroken

import app.R
import com.gartara.presentation.ui.base.fragment.BaseFragment

class JailbreakDetectedFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_jailbreak_detected

    override fun getStatusBarColor() = R.color.jailbreak_status_bar

    override val screenNameForAnalytics = "splash_screen_jail_broken"

    companion object {
        fun newInstance() = JailbreakDetectedFragment()
    }
}
