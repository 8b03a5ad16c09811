/*
 * Starts or resumes a send order from a bottom sheet and shows its progress. The two companion
 * factories store either a SendRequestUI or a Service.Send in the arguments, keyed by class name.
 * onViewCreated reads them back, wires the order button and then calls observeViewModel. That
 * method submits or loads the order and routes each live data stream to a progress dialog, normal
 * mode, failure handling or a launched screen. The lateinit viewModel field is assigned only at
 * the end of observeViewModel, and the button's click handler reads it.
 */
package com.gartara.presentation.ui.services.send.fragments.sendsearching

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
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
import io.reactivex.SingleEmitter
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_send_searching_gartara.*
import logging.Logger2 as Logger
import app.send.state.SendRequestUI
import app.R
import ride.address.SendOrderViewModel

class SendSearchingGartaRaFragment : SendBaseBottomSheetFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_send_searching_gartara

    override val screenNameForAnalytics: String = ""

    private lateinit var viewModel: SendOrderViewModel
    private var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keys are the class names that newInstanceForRequest and newInstanceForService use,
        // so both sides must stay in step.
        val sendRequestUI: SendRequestUI? = arguments?.getParcelable(SendRequestUI::class.java.name)
        val service: Service.Send? = arguments?.getParcelable(Service.Send::class.java.name)

        // Only the case where both are missing is rejected; if both are present, observeViewModel
        // submits the request and then also sets the service.
        if (sendRequestUI == null && service == null) {
            throw IOException("SendSearchingGartaRaFragment needs a SendRequestUI or Service to populate")
        }

        setupListeners()
        observeViewModel(sendRequestUI, service)
    }

    /**
     * The dialog holds its own window, so it is dismissed here before super tears the view down,
     * rather than left showing past the view's lifetime.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    fun setupListeners() {
        btn_boda.setThrottledClickListener {
            // The dialog is configured for a boda ride with no reason field; whatever text the
            // user enters is passed unchanged to sendOrder.
            showServicesDialog(DialogPreset.RideReasonPreset(withReason = false, rideType = RideType.BODA, isRideAccepted = false), object : ExtendedTextDialogListener {
                override fun onTextInput(text: String) {
                    viewModel.sendOrder(text)
                }
            })
        }
    }

    /**
     * Single.create runs its body once per subscription, so each subscriber attaches its own
     * layout listener.
     */
    override fun getStateObservable(): Single<Int> =
        Single.create { paramEmitter -> calculateSheetHeight(paramEmitter) }

    private fun calculateSheetHeight(e: SingleEmitter<Int>) {
        // Emits the content height once the layout has been measured
        layoutSendSearchingContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                progressSendSearching.setGone()
                val bottomSheetHeight = layoutSendSearchingContent.height
                Logger.debug("calculateBottomSheetHeight $bottomSheetHeight")

                // A height of zero means the content has not been laid out yet, so the listener
                // stays attached and waits for a later pass. The first nonzero height removes the
                // listener, which keeps onSuccess from being called a second time.
                if (bottomSheetHeight != 0) {
                    layoutSendSearchingContent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    e.onSuccess(bottomSheetHeight)
                    progressSendSearching.show()
                }
            }
        })
    }

    private fun observeViewModel(request: SendRequestUI?, send: Service.Send?) {
        val viewModelProvider = ViewModelProvider(this, viewModelFactory.get())
        val sendViewModel = viewModelProvider.get(SendOrderViewModel::class.java)

        // Null pickup or delivery instructions are sent as empty strings; every other field is
        // passed through as it is.
        request?.let { request ->
            sendViewModel.requestSendOrder(
                request.walletId,
                request.priceEstimateId,
                request.pickUp,
                request.sender,
                request.pickUpInstructions.orEmpty(),
                request.destination,
                request.recipient,
                request.deliveryInstructions.orEmpty(),
                request.packageDetails,
                request.priceEstimatePolyline,
                request.sbNumber
            )
        }
        send?.let { send ->
            sendViewModel.setSendOrder(send)
        }

        // Each true value dismisses any dialog still showing before creating a new one, so the
        // current dialog is the one dismissed when loading turns false.
        observeNonNull(sendViewModel.loadingLive) {
            if (it) {
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(context, getString(R.string.ride_please_wait), getString(R.string.ride_wait_for_response), true)
            } else {
                progressDialog?.dismiss()
            }
        }

        // The result value itself is ignored; any emission switches the sheet back to normal mode.
        observeNonNull(sendViewModel.sendResultLive) {
            setNormalMode()
        }

        observeNonNull(sendViewModel.failureLive, this::handleNormalFailure)

        observeNonNull(sendViewModel.cancelResultLive) {
            // The cancel state is reset first, and then the pair-unavailable screen is requested
            // through getViewModel(); if that returns null, nothing is shown.
            sendViewModel.resetCancel()
            getViewModel()?.showPairUnavailable()
        }

        observeNonNull(sendViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(sendViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(sendViewModel.houstonLive, StartActivityOnEvent(this))

        viewModel = sendViewModel
    }

    companion object {
        fun newInstanceForService(send: Service.Send): SendSearchingGartaRaFragment {
            val fragment = SendSearchingGartaRaFragment()
            // A freshly constructed fragment has null arguments, so a Bundle is created before the
            // parcelable is stored in it.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(Service.Send::class.java.name, send)
            return fragment
        }

        fun newInstanceForRequest(sendRequestUI: SendRequestUI): SendSearchingGartaRaFragment {
            val fragment = SendSearchingGartaRaFragment()
            // Same as newInstanceForService, but the value goes under the SendRequestUI key, which
            // selects the request-submitting path in observeViewModel.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(SendRequestUI::class.java.name, sendRequestUI)
            return fragment
        }
    }
}
