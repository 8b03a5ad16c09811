/*
 * Shows a bottom sheet for the GartaRa paired with a send request, read from the arguments as
 * SendPairRequestUI. The vehicle view is bound with a rating taken from the shared fare estimate,
 * and tapping the vehicle offers to call the rider. The request-pickup button builds a send from
 * the request fields and the paired rider and passes it to SendViewModel.send. While loading, a
 * progress view replaces the button. A send result resizes the sheet. A DriverNotFound failure
 * switches to the unavailable state, and any other failure goes to the shared handler.
 */
package com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.available

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.R
import app.send.state.SendBottomSheetState
import app.send.state.SendGartaRaSelection as SendPairRequestUI
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.show
import io.reactivex.Single
import java.io.IOException
import kotlinx.android.synthetic.main.ui_bottom_sheet_paired_gartara.*
import logging.Logger2 as Logger
import app.send2.SendViewModel

/**
 * Bottom sheet showing the paired GartaRa for a send request and letting the user request pickup
 * or call the rider.
 */
class SendPairGartaRaAvailableFragment : SendBaseBottomSheetFragment() {
    override val screenNameForAnalytics: String = ""

    override fun getLayoutId(): Int = R.layout.ui_bottom_sheet_paired_gartara

    // Emits the sheet height once the layout has been measured
    override fun getStateObservable(): Single<Int> =
        Single.create { emitter ->
            rootLayout.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Called on each layout pass; only the first non-zero height is emitted, after
                    // which the listener is removed.
                    override fun onGlobalLayout() {
                        val stateHeight =
                            rootLayout.height

                        Logger.log("calculateBottomSheetHeight $stateHeight")
                        // Zero means the root is not measured yet, so nothing is emitted and the
                        // listener waits for a later pass.
                        if (stateHeight != 0) {
                            rootLayout
                                .viewTreeObserver.removeOnGlobalLayoutListener(this)
                            emitter.onSuccess(stateHeight)
                        }
                    }
                })
        }

    /**
     * Assigned at the end of observeViewModel, which onViewCreated calls after bindPairRequest, so
     * the pickup click handler needs that call to have finished.
     */
    private lateinit var viewModel: SendViewModel

    private fun requestCall(phoneNumber: String) {
        // The plain call dialog, not the support one; dialling happens only through the secondary
        // action.
        showServicesDialog(
            preset = DialogPreset.CallSupportPreset(
                messageString = getString(R.string.dialogCallGartara, phoneNumber),
                callWithSupport = false,
                phoneNumber = phoneNumber
            ),
            listener = object : ExtendedTextDialogListener {
                override fun onSecondaryAction() {
                    // If the fragment is no longer attached, context is null and nothing is
                    // dialled.
                    context?.let { dialPhone(it, phoneNumber) }
                }
            }
        )
    }

    /**
     * The !! makes a selection without a GartaRa throw here, before the pickup button gets its
     * listener.
     */
    private fun bindPairRequest(data: SendPairRequestUI) {
        gartaRa.bindVehicle(
            vehicle = data.gartaRa!!,
            rideType = RideType.BODA,
            getVehicleRating = {
                (getViewModel()?.fareEstimate)?.observe(viewLifecycleOwner, Observer { fare ->
                    it.invoke(fare?.second)
                })
            },
            onSelected = { requestCall(data.gartaRa.phoneNumber) }
        )

        data.gartaRa.phoneNumber

        btnRequestPickup.setThrottledClickListener {
            // Every field of the send request comes from the argument, and the rider id and SB
            // number come from the paired GartaRa.
            viewModel.send(
                walletId = data.sendRequestUI.walletId,
                priceEstimateId = data.sendRequestUI.priceEstimateId,
                pickUp = data.sendRequestUI.pickUp,
                sender = data.sendRequestUI.sender,
                pickUpInstructions = data.sendRequestUI.pickUpInstructions.orEmpty(),
                destination = data.sendRequestUI.destination,
                recipient = data.sendRequestUI.recipient,
                deliveryInstructions = data.sendRequestUI.deliveryInstructions.orEmpty(),
                packageDetails = data.sendRequestUI.packageDetails,
                initialPackageCount = data.gartaRa.id,
                packageCount = data.gartaRa.sbNumber,
                polyline = data.sendRequestUI.priceEstimatePolyline
            )
        }
    }

    private fun observeViewModel() {
        val provider = ViewModelProvider(this, viewModelFactory.get())
        val model: SendViewModel = provider.get(SendViewModel::class.java)

        // While loading, the button is made invisible rather than gone, so it keeps its layout
        // space under the progress view; afterwards the button is shown and the progress view
        // removed.
        observeNonNull(model.loadingLive) { isLoading ->
            if (isLoading) {
                progressView.show()
                btnRequestPickup.setInvisible()
            } else {
                btnRequestPickup.show()
                progressView.setGone()
            }
        }

        // The send result is handed straight to the base sheet's height setter.
        observeNonNull(model.sendResult) {
            setSheetHeight(it)
        }

        observeNonNull(model.failureLive) { failure ->
            when (failure) {
                is Failure.DriverNotFound -> {
                    val arg = "${javaClass.simpleName} needs a " +
                            "${SendPairRequestUI::class.java.simpleName} to populate"
                    // Arguments are read again exactly as in onViewCreated, so a missing or wrong
                    // argument fails here the same way.
                    val data = (arguments ?: throw IOException(arg))
                        .getParcelable<Parcelable>("${SendPairRequestUI::class.java.name}") as SendPairRequestUI
                    showDialog4(
                        SendBottomSheetState.SendPairUnavailableState(
                            pickUpLat = data.sendRequestUI.pickUp.latitude,
                            pickUpLng = data.sendRequestUI.pickUp.longitude,
                            sbNumber = failure.sbNumber,
                            mightBeCancelled = false
                        )
                    )
                }
                else -> handleNormalFailure(failure)
            }
        }

        observeNonNull(model.progressLive, StartWithToastLauncher(this))
        observeNonNull(model.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(model.houstonLive, StartActivityOnEvent(this))

        viewModel = model
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = "${javaClass.simpleName} needs a " +
                "${SendPairRequestUI::class.java.simpleName} to populate"
        // The selection is stored under the fully qualified class name of SendPairRequestUI;
        // missing arguments throw an IOException naming this fragment.
        val data = (arguments ?: throw IOException(arg))
            .getParcelable<Parcelable>("${SendPairRequestUI::class.java.name}") as SendPairRequestUI
        bindPairRequest(data)
        observeViewModel()
    }

    companion object
}
