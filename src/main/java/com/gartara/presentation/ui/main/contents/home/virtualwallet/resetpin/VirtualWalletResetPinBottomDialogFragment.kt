/*
 * Bottom sheet for a forgotten wallet PIN that offers to phone support. On view creation it binds
 * a support view model, routes its failure, progress, session-expiry and event streams to shared
 * helpers, and then wires its buttons. The call button starts a permission request. Once
 * CALL_PHONE is granted, the sheet dismisses and dials the configured help number; a denial shows
 * an info dialog.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics3.MyAccountEvents
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.showBottomSheetFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.help.SupportViewModel as ResetPinViewModel
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_virtual_wallet_reset_pin_dialog.*

class VirtualWalletResetPinBottomDialogFragment : BaseBottomSheetDialogFragment() {

    // Assigned only at the end of setupViewModel, so it can be used once onViewCreated has run;
    // getNumber reads it.
    private lateinit var viewModel: ResetPinViewModel

    override val layoutResId: Int = R.layout.fragment_virtual_wallet_reset_pin_dialog

    override val screenNameForAnalytics: String get() = "sbwallet_pin_forgot_pin_screen"

    private fun setupViewModel() {
        // The view model comes from the injected factory and is scoped to this fragment; every
        // observer is registered before the field is set.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ResetPinViewModel::class.java)
        viewModel.apply {
            // Failures are shown as a bottom-sheet failure, progress goes through a toast
            // launcher, and session expiry and the last stream go through activity launchers.
            observeNonNull(failureLive, this@VirtualWalletResetPinBottomDialogFragment::showBottomSheetFailure)
            observeNonNull(progressLive, StartWithToastLauncher(this@VirtualWalletResetPinBottomDialogFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@VirtualWalletResetPinBottomDialogFragment))
            observeNonNull(
                houstonLive,
                StartActivityOnEvent(this@VirtualWalletResetPinBottomDialogFragment)
            )
        }
        this.viewModel = viewModel
    }

    private fun setupListeners() {
        closeIcon.setThrottledClickListener {
            dismiss()
        }

        // The analytics property is set right after the request starts, so it is recorded whether
        // or not the permission is granted or a number exists.
        callHelpButton.setThrottledClickListener {
            onPermissionsGranted()
            analyticsService.get().setUserProperty(MyAccountEvents.helpCallEvent())
        }

        dismissText.setThrottledClickListener {
            dismiss()
        }
    }

    // Requests the call permission before dialing the help number
    override fun onPermissionsGranted() {
        // On grant, getNumber runs; on denial, permissionDenied receives the permission list and
        // the goToSettings flag.
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            this::getNumber,
            this::permissionDenied
        )
    }

    private fun getNumber() {
        // If the configuration or its help number is null, nothing happens and the sheet stays
        // open; dismiss runs only when a number is present.
        viewModel.configuration?.let {
            it.helpPhoneNumber?.let { number ->
                dismiss()
                context?.let { context -> dialPhone(context, number) }
            }
        }
    }

    // Closing the info dialog asks for the permission again unless goToSettings is true, so a
    // plain denial loops back to the request until goToSettings comes back true.
    private fun permissionDenied(permissions: List<String>, goToSettings: Boolean) {
        showInfoDialog(
            getString(R.string.permissionDeniedTitle),
            getString(R.string.permissionDeniedMessage),
            onDismiss = { if (!goToSettings) onPermissionsGranted() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // create takes no arguments because this sheet reads nothing from its arguments.
    companion object Factory {
        fun create() = VirtualWalletResetPinBottomDialogFragment()
    }

}
