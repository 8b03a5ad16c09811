/*
 * Opens the personal-details screen: createIntent builds the launch intent, the activity hands its
 * single PersonalDetailsFragment to the host as the start fragment, and back presses close it with
 * an exit animation.
 */
package com.gartara.presentation.ui.main.contents.myaccount.personaldetails

import android.content.Context
import android.content.Intent
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment.PersonalDetailsFragment
import app.R.anim as AnimRes

class PersonalDetailsActivity : FragmentHostActivity() {

    private var fragment: BaseFragment = PersonalDetailsFragment.newInstance()

    override fun createStartFragment(): BaseFragment {
        return fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // An enter animation of 0 means none, so only the exit animation plays as the screen
        // closes.
        overridePendingTransition(0, AnimRes.exitAnimation)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalDetailsActivity::class.java)
        }
    }
}
