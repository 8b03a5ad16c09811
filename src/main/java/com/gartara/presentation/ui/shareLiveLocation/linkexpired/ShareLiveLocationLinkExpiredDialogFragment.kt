/*
 * Bottom sheet whose confirm button, icon and every dismissal close the hosting activity, while
 * its cancel button starts a call to a help number. The cancel click asks HelpViewModel to load
 * the number, and the observer registered in setupViewModel dials it, requesting CALL_PHONE first
 * when the permission is not yet held. Failures from the same view model are shown in another
 * bottom sheet. setupUI runs before setupViewModel, so the click listeners can reach viewModel
 * only because they read it when clicked.
 */
package com.gartara.presentation.ui.shareLiveLocation.linkexpired

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.databinding2.ConstraintBindingBase
import help.HelpViewModel
import app.helpers.dialPhone
import androidx.lifecycle.ViewModelProvider
import app.helpers.hasPermission
import app.helpers.observeNonNull
import app.helpers.showBottomSheetFailure
import app.R.layout

class ShareLiveLocationLinkExpiredDialogFragment : BaseBottomSheetDialogFragment() {

    override val screenNameForAnalytics: String = ""

    private lateinit var binding: ConstraintBindingBase

    override val layoutResId: Int = layout.shared_link_expired_dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        binding = ConstraintBindingBase.inflate(inflater, container, false)
        setupUI()
        setupViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * App UI rendering
     */
    private fun setupUI() {
        binding.iconView.setOnClickListener { finishHost() }
        binding.confirmButton.setOnClickListener { finishHost() }
        // The lambda reads the lateinit viewModel only on click, by which time setupViewModel has
        // run, so attaching it first does not throw.
        binding.cancelButton.setOnClickListener { viewModel.loadHelpPhoneNumber() }
    }

    /**
     * App ViewModel
     */

    private lateinit var viewModel: HelpViewModel

    private fun setupViewModel() {
        // The view model is scoped to this fragment and built by the injected factory, so it
        // survives configuration changes along with its loaded number.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(HelpViewModel::class.java).apply {
            observeNonNull(helpPhoneNumber) { phoneNumber ->
                if (requireContext().hasPermission(android.Manifest.permission.CALL_PHONE)) {
                    dialPhone(requireContext(), phoneNumber)
                } else {
                    // The dial runs only once the permission is granted; the empty second callback
                    // means a refusal leaves the screen as it is, without dialling.
                    requestAndRun(listOf(android.Manifest.permission.CALL_PHONE),
                            { dialPhone(requireContext(), phoneNumber) },
                            { _, _ -> })
                }
            }
            observeNonNull(failureLive) { failure -> showBottomSheetFailure(failure) }
        }
    }

    private fun finishHost() {
        requireActivity().finish()
    }

    /**
     * Dismissal by any route, such as back or a swipe down, ends the activity just as the buttons
     * do.
     */
    override fun onDismiss(`di` : DialogInterface) {
        super.onDismiss(`di`)
        finishHost()
    }

    companion object {
        fun newInstance(): ShareLiveLocationLinkExpiredDialogFragment =
            ShareLiveLocationLinkExpiredDialogFragment()
    }

}
