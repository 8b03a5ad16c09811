/*
 * Bottom sheet confirming that the email was verified. It takes no arguments, and its only
 * behaviour is that the close icon dismisses it without notifying anyone.
 */
package com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.findView
import app.R.id as IdRes
import app.R.layout as ResourceIds

class CreateCardEmailVerifiedFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = ResourceIds.fragment_create_card_email_verified
    private val screenName: String = CreateCardEmailVerifiedFragment::class.java.simpleName
    override val screenNameForAnalytics: String
        get() = screenName

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun setupListeners() {
        // The close icon is the only control wired up, and it merely dismisses the sheet.
        findView<ImageView>(IdRes.email_verified_close).setOnClickListener { onCloseClick(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CreateCardEmailVerifiedFragment = CreateCardEmailVerifiedFragment()
    }
}
