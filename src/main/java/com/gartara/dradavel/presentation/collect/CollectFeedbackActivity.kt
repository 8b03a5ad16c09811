/*
 * Hosts the feedback collection screen as a SingleFragmentActivity showing a
 * CollectFeedbackFragment, with a companion helper that builds the intent to launch it.
 */
package com.gartara.dradavel.presentation.collect

import android.content.Context
import android.content.Intent
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.dradavel.databinding.ActivityCollectFeedbackBinding

class CollectFeedbackActivity : SingleFragmentActivity() {

    private val _binding by ViewBindingPropertyDelegate(this, ActivityCollectFeedbackBinding::inflate)

    /**
     * Built when the activity instance is made, so each activity gets its own new fragment.
     */
    override var childFragment: BaseFragment? = CollectFeedbackFragment.getInstance()

    companion object {
        fun intent(context: Context): Intent =
            Intent(context, CollectFeedbackActivity::class.java)
    }
}
