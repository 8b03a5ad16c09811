/*
 * Bottom sheet shown when the entered email could not be used. newInstance stores an Int reason in
 * the arguments. setupUI swaps the title to the already-taken text only when that reason is 1.
 * Every control first dismisses the sheet. The close icon stops there, while the two buttons then
 * notify the listener, if one is set.
 */
package com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.findView
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes

class CreateCardEmailUnverifiedFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = ResourceIds.fragment_create_card_email_unverified
    private val screenName: String = CreateCardEmailUnverifiedFragment::class.java.simpleName
    override val screenNameForAnalytics: String
        get() = screenName

    private fun onCloseClick(v: View) {
        // Only dismisses; no listener callback is made for the close icon.
        dismiss()
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
        listener?.onSecondaryAction()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
        listener?.onPrimaryAction()
    }

    private fun setupListeners() {
        findView<ImageView>(IdRes.email_unverified_close).setOnClickListener { onCloseClick(it) }
        findView<Button>(IdRes.email_unverified_primary_button).setOnClickListener { onPrimaryClick(it) }
        findView<TextView>(IdRes.email_unverified_secondary_button).setOnClickListener { onSecondaryClick(it) }
    }

    private fun setupUI() {
        // The key is java.lang.Integer's class name plus a suffix and must match the one written
        // in newInstance. Missing arguments or a missing key give null. Null, like any value other
        // than 1, keeps the layout's default title. For example, a reason of 2 leaves the title
        // unchanged.
        val reason = arguments?.getSerializable("${Int::class.javaObjectType.name}EMAIL_IS_ALREADY_TAKEN_FLAG") as Int?
        if (reason == 1) {
            findView<TextView>(IdRes.email_unverified_title).text = getString(StringRes.email_already_taken)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set before listeners are attached, so the view is filled before any click
        // can dismiss the sheet.
        setupUI()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(failedReason: Int): CreateCardEmailUnverifiedFragment =
            CreateCardEmailUnverifiedFragment().apply {
                arguments = (arguments ?: Bundle()).also {
                    // The Int is boxed and stored as a Serializable, matching the getSerializable
                    // read in setupUI.
                    it.putSerializable("${Int::class.javaObjectType.name}EMAIL_IS_ALREADY_TAKEN_FLAG", failedReason)
                }
            }
    }
}
