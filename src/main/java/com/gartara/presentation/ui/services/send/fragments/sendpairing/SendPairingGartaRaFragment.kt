/*
 * Shows a bottom sheet for a Service.Send taken from the fragment arguments. Its submit button
 * opens a reason dialog, and the entered text is passed with the Send to
 * RideCancellationViewModel.cancelRide. Its cancel button closes the sheet. onViewCreated wires
 * the buttons first and then observes the view model, which also assigns the lateinit viewModel
 * that the submit handler uses. Loading state drives a ProgressDialog held in a field that
 * onDestroyView dismisses and clears, and any cancel result puts the sheet back into normal mode.
 */
package com.gartara.presentation.ui.services.send.fragments.sendpairing

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.ride5.RideCancellationViewModel
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.R
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.show
import io.reactivex.Single
import java.io.IOException
import kotlinx.android.synthetic.main.ui_bottom_sheet_pairing.*
import logging.Logger2 as Logger

class SendPairingGartaRaFragment : SendBaseBottomSheetFragment() {
    override fun getLayoutId(): Int = R.layout.ui_bottom_sheet_pairing
    override val screenNameForAnalytics: String = ""

    // Emits the sheet height once the layout has been measured
    override fun getStateObservable(): Single<Int> =
        Single.create { emitter -> rootLayout
            .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on every layout pass until a non-zero height is seen; the listener then
                // removes itself so the Single succeeds only once.
                override fun onGlobalLayout() {
                    // The skeleton is gone on each pass and is shown again only after the height
                    // has been emitted.
                    rideHistorySkeleton.setGone()
                    val stateHeight =
                        rootLayout.height
                    Logger.debug("calculateBottomSheetHeight $stateHeight")
                    // A height of 0 means the root has not been measured yet, so the listener
                    // stays registered for the next pass.
                    if (stateHeight != 0) {
                        rootLayout
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(stateHeight)
                        rideHistorySkeleton.show()
                    }
                }
            })
        }

    /**
     * Assigned only at the end of observeViewModel, so the submit click handler depends on
     * observeViewModel having run.
     */
    private lateinit var viewModel: RideCancellationViewModel
    private var progressDialog: ProgressDialog? = null

    fun setupActions(data: Service.Send) {
        btnSubmitPairing.setThrottledClickListener {
            val preset = DialogPreset.RideReasonPreset(
                true,
                RideType.BODA,
                false
            )
            showServicesDialog(preset, object : ExtendedTextDialogListener {
                // The dialog's text is forwarded unchanged as the second argument, together with
                // the Send read from the arguments.
                override fun onTextInput(text: String) {
                    viewModel.cancelRide(data, text)
                }
            })
        }

        cancelButton.setThrottledClickListener {
            closeSheet()
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the provider returns the same view model instance for as
        // long as the fragment's ViewModelStore lives.
        val provider = ViewModelProvider(this, viewModelFactory.get())
        val model: RideCancellationViewModel =
            provider.get(RideCancellationViewModel::class.java)

        observeNonNull(model.loadingLive) { isLoading ->
            if (isLoading) {
                // A new dialog is shown each time loading turns true; any earlier one is
                // dismissed before the reference is overwritten.
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(
                    context,
                    getString(R.string.littleMomentDialogMessage),
                    getString(R.string.pleaseWaitDialogMessage),
                    true
                )
            } else {
                progressDialog?.dismiss()
            }
        }

        // The value itself is ignored; any non-null result returns the sheet to normal mode.
        observeNonNull(model.cancelResult) {
            setNormalMode()
        }

        // Every failure goes to the shared handler; unlike the paired sheet, no failure type is
        // handled here.
        observeNonNull(model.failureLive, this::handleNormalFailure)

        observeNonNull(model.progressLive, StartWithToastLauncher(this))
        observeNonNull(model.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(model.houstonLive, StartActivityOnEvent(this))

        viewModel = model
    }

    /**
     * Dismissed before the view goes away and nulled, so a later loading=false does not touch a
     * dialog tied to the destroyed view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = "${javaClass.simpleName} needs a " +
                "${Service.Send::class.java.simpleName} to populate"
        // Missing arguments throw an IOException naming this class; the Send is stored under the
        // fully qualified class name of Service.Send, and the cast fails if another type or
        // nothing is stored there.
        val data = (arguments ?: throw IOException(arg))
            .getParcelable<Parcelable>("${Service.Send::class.java.name}") as Service.Send
        // Buttons are wired before observeViewModel assigns viewModel, so the submit handler must
        // not run before this method finishes.
        setupActions(data)
        observeViewModel()
    }

    companion object
}
