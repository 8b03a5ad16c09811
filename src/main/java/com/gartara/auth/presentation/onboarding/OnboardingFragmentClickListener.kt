package com.gartara.auth.presentation.onboarding

import android.view.View

class OnboardingFragmentClickListener(private val fragment: OnboardingFragment): View.OnClickListener {
    /**
     * The counter lives on the fragment, so it persists across clicks but resets when the fragment
     * instance is recreated.
     */
    override fun onClick(v: View?) {
        fragment._clickCount++

        // Every fifth click opens the activity provided by the legacy bridge
        if (fragment._clickCount == 5) {
            fragment._clickCount = 0
            fragment.context?.let { context ->
                fragment.startActivity(fragment.legacyBridgeManager.uiInteractor.createWithdrawIntent(context))
            }
        }
    }
}
