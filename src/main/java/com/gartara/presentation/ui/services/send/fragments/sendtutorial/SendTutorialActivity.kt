/*
 * An activity that hosts the send tutorial screen. Callers build its launch intent with
 * createIntent. A back press plays the exit animation and finishes with a cancelled result.
 */
package com.gartara.presentation.ui.services.send.fragments.sendtutorial

import android.content.Context
import android.content.Intent
import app.R.anim as AnimRes
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment

class SendTutorialActivity : FragmentHostActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SendTutorialActivity::class.java)
        }
    }

    /**
     * Created with the activity, so createStartFragment always returns this same instance.
     */
    private var tutorialFragment: BaseFragment = SendTutorialFragment.newInstance()

    override fun createStartFragment(): BaseFragment {
        return tutorialFragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The zero enter animation means only the exit animation plays.
        overridePendingTransition(0, AnimRes.exitAnimation)
        // Set before finish so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }
}
