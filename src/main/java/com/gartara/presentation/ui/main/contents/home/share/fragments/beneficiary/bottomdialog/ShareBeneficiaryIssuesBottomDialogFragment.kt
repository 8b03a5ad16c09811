/*
 * Shows a bottom sheet built from a DialogContent and formats its texts with a currency string
 * from CurrencyViewModel. newInstance stores the content in the arguments under DialogContent's
 * class name. onViewCreated reads it back and subscribes to currency, and each delivered value
 * fills the icon, texts and button again.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.bottomdialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.helpers.observeNonNull
import app.helpers.observeViewModel
import app.helpers.setClickAction
import app.helpers.setGone
import com.gartara.presentation.R
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import common.CurrencyViewModel
import common.DialogContent
import java.io.IOException
import kotlinx.android.synthetic.main.share_beneficiary_issue_dialog_shot_fragment.*

class ShareBeneficiaryIssuesBottomDialogFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId = R.layout.share_beneficiary_issue_dialog_shot_fragment
    override val screenNameForAnalytics get() = ""

    // Set in observeViewModel, so reading it before onViewCreated throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: CurrencyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }


    private fun observeViewModel() {
        // Returning Nothing marks every call as one that never returns; it always throws.
        fun error(): Nothing = throw IOException(
            "${this::class.java.simpleName} needs a ${DialogContent::class.java.simpleName} to populate"
        )

        // A bundle that is present but lacks the key passes this check, and the cast below throws
        // instead.
        if (arguments == null) error()

        // The key must match the one newInstance writes.
        val content = arguments?.getParcelable<Parcelable>(DialogContent::class.java.name) as DialogContent

        viewModel = observeViewModel<CurrencyViewModel>() {
            observeNonNull(currency) {
                updateIssue(it, content)
            }
        }
    }


    private fun updateIssue(currency: String, content: DialogContent) {
        ivDialog.setImageResource(content.icon)

        // Only DoneDialog supplies titles and messages; other types keep the layout's own texts.
        when (content) {
            is DialogContent.DoneDialog -> {
                // Hide the text views that have no resource to show
                content.titleRes?.let { tvDialogTitle.text = getString(it, currency) } ?: tvDialogTitle.setGone()
                content.messageRes?.let { tvDialogMessage.text = getString(it, currency) } ?: tvDialogMessage.setGone()
            }

            else -> Unit
        }

        btnDialogPrimary.setText(getString(content.doneButtonTitleRes))
        btnDialogPrimary.setClickAction { dismiss() }
    }


    companion object {
        fun newInstance(type: DialogContent) = ShareBeneficiaryIssuesBottomDialogFragment().apply {
            // Reuses any existing bundle so earlier keys survive.
            arguments = (arguments ?: Bundle()).also { it.putParcelable("${DialogContent::class.java.name}", type) }
        }
    }
}
