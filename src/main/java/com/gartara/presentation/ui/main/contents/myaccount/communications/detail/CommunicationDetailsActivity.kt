/*
 * Hosts CommunicationDetailFragment in its own activity. newIntent puts the CommunicationUI into
 * the intent extras under the class's fully qualified name. onCreate reads it back under that key
 * and pushes the detail fragment only on a fresh start. Back navigation plays a custom exit
 * animation.
 */
package com.gartara.presentation.ui.main.contents.myaccount.communications.detail

import app.fragments.FragmentHostActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.communication.CommunicationUI
import app.R.anim as AnimRes
import java.io.IOException

class CommunicationDetailsActivity : FragmentHostActivity() {

    private var fragment: BaseFragment? = null

    override fun createStartFragment(): BaseFragment? = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val errorMessageHint = "${javaClass.simpleName} needs a ${CommunicationUI::class.java.simpleName} to populate"
        // Throws when the intent carries no extras at all. Extras without the key instead fail at
        // the cast to the non-null type below.
        if (intent.extras == null) throw IOException(errorMessageHint)
        val communicationUI =
            intent.extras?.getParcelable<Parcelable>("${CommunicationUI::class.java.name}") as CommunicationUI

        // savedInstanceState is null only on a fresh start, so a recreated activity does not push
        // a second copy of the fragment.
        if (savedInstanceState == null) pushBaseFragment(
            CommunicationDetailFragment.newInstance(communicationUI = communicationUI)
        )
    }

    companion object {
        fun newIntent(context: Context, communicationUI: CommunicationUI): Intent =
            Intent(context, CommunicationDetailsActivity::class.java).apply {
                putExtra("${CommunicationUI::class.java.name}", communicationUI)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling. It sets no enter animation (0) and exit_transition
        // for the leaving activity.
        overridePendingTransition(0, AnimRes.exit_transition)
    }

}
