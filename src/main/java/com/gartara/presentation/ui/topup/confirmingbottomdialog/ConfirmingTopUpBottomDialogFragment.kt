/*
 * Shows a bottom sheet that confirms a top-up and runs a 30-second countdown, with a retry button
 * that resends the top-up through TopUpViewModel.sendTopUp using the amount, phone, currency and
 * country code parcelled into the fragment's arguments. onViewCreated loads those arguments, wires
 * the view model observers, binds clicks and starts the first countdown, in that order. Every
 * countdown's finish callback reads and updates the shared buttonEnabled flag, so what happens at
 * expiry depends on how many countdowns have already run. Dismissing the sheet finishes the host
 * activity unless it is only being recreated.
 */
package com.gartara.presentation.ui.topup.confirmingbottomdialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.R
import app.di.receive.TransferParams as ConfirmingTopUpBottomDialogUI
import app.di.receive.TopUpViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setEnabledPair
import app.helpers.setThrottledClickListener
import app.session.di.TopUpAction
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.ui2.SecondsCountdownTimer
import java.io.IOException
import java.util.concurrent.TimeUnit

class ConfirmingTopUpBottomDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var viewModel: TopUpViewModel
    private lateinit var uiData: ConfirmingTopUpBottomDialogUI
    private var layoutRes = R.layout.fragment_confirming_top_up_bottom_dialog
    private var screenName = ""

    /* timer stuff */
    private var timer: SecondsCountdownTimer? = null
    /**
     * Cleared on the first timer expiry and never set back, so only that first expiry swaps the
     * two views; for example, expiry, a retry tap, then a second expiry leads to
     * showTopUpDialog(Finish(true)).
     */
    private var buttonEnabled = true
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)

    private fun createTimer() = SecondsCountdownTimer(
        timeoutMillis, { timeLeft ->
            requireView().findViewById<TextView>(R.id.countdownText)
                .text = timeLeft
        }, {
            if (buttonEnabled) {
                buttonEnabled = false
                // Passes the retry button first and the countdown text second, the reverse of the
                // order used in startCountdown, so the two views' states swap back.
                setEnabledPair(
                    requireView().findViewById<Button>(R.id.retryButton),
                    requireView().findViewById<TextView>(R.id.countdownText)
                )
            } else {
                showTopUpDialog(TopUpAction.Finish(true))
            }
        }
    )

    /* UI setup */
    private fun bindClicks() {
        // Restarts the countdown before resending, and reads uiData, which onViewCreated sets
        // before bindClicks runs.
        requireView().findViewById<Button>(R.id.retryButton).setThrottledClickListener {
            startCountdown()
            viewModel.sendTopUp(
                uiData.amount,
                uiData.phone,
                uiData.currency,
                uiData.countryISOCode
            )
        }
        requireView().findViewById<ImageView>(R.id.closeImage).setThrottledClickListener {
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        val factory = viewModelFactory.get()
        viewModel = ViewModelProvider(this, factory)[TopUpViewModel::class.java]

        observeNonNull(viewModel.title) {
            requireView().findViewById<TextView>(R.id.titleText).text =
                    getString(it)
        }
        observeNonNull(viewModel.failureLive, this::handleNormalFailure)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

    private fun startCountdown() {
        // A new timer is built on each call and stored in the field so that onDestroy cancels the
        // latest one; its callbacks call requireView, which needs a live view.
        timer = createTimer()
        setEnabledPair(
            requireView().findViewById<TextView>(R.id.countdownText),
            requireView().findViewById<Button>(R.id.retryButton)
        )
        timer!!.start()
    }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override val layoutResId: Int get() {
        return layoutRes
    }

    companion object {}

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Closing the sheet by any route also ends the host activity, but not a teardown for a
     * configuration change.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        if (activity?.isChangingConfigurations != true) {
            activity?.finish()
        }
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = "${javaClass.simpleName} needs a ${ConfirmingTopUpBottomDialogUI::class.java.simpleName} to populate"
        // Without an arguments bundle uiData cannot be filled, so the screen fails with an
        // IOException; the parcelable is read under the full class name of
        // ConfirmingTopUpBottomDialogUI.
        if (arguments == null) {
            throw IOException(message)
        }
        uiData = arguments?.getParcelable<Parcelable>("${ConfirmingTopUpBottomDialogUI::class.java.name}") as ConfirmingTopUpBottomDialogUI
        // observeViewModel must run before bindClicks and startCountdown so the lateinit viewModel
        // is set before a retry click can reach it.
        observeViewModel()
        bindClicks()
        startCountdown()
    }
}
