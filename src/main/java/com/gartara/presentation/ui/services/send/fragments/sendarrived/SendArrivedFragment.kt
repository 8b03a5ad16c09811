/*
 * Shows the bottom sheet for a send whose vehicle has arrived: it reads a Service.Send from the
 * fragment arguments, fills the vehicle and tracker views from it, and lets the user cancel or
 * call the driver. onViewCreated must run first, because it sets send and then wires listeners and
 * the RideCancellationViewModel, whose loading, failure and navigation streams drive dialogs and
 * screen launches. getStateObservable reports the sheet's laid-out height once. Only after that
 * does the fragment subscribe to routeZoom, whose values cross-fade the collapsed tracker and the
 * expanded details.
 */
package com.gartara.presentation.ui.services.send.fragments.sendarrived

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem
import com.gartara.presentation.ui.customview.BodaTrackerHorizontalView
import com.gartara.presentation.ui.customview.BodaTrackerVerticalView
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.dpToPx
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import io.reactivex.Single
import java.io.IOException
import logging.Logger2
import app.R
import app.ride5.RideCancellationViewModel

class SendArrivedFragment : SendBaseBottomSheetFragment() {
    override fun getLayoutId(): Int =
        R.layout.fragment_send_arrived

    override val screenNameForAnalytics: String
        get() = ""
    /**
     * Set in onViewCreated before any listener, dialog or tracker reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var send: Service.Send

    private fun bindExpandedCallback() {
        withViewModel {
            // Bound to the view lifecycle, so updates stop with the view; this runs only after
            // getStateObservable has emitted a non-zero height.
            viewLifecycleOwner.observeNonNull(this.routeZoom, ::onExpandedChange)
        }
    }

    private fun onExpandedChange(zoom: Float) {
        val cancelRide = requireView().findViewById<BodaTrackerHorizontalView>(R.id.horizontalTracker)
        // For zoom from 0 to 1 this is 1 - zoom, so the two views fade oppositely: zoom 0.5 gives
        // both alpha 0.5 and padding (0.5*22+8) = 19dp, zoom 0 gives 8dp and zoom 1 gives 30dp
        // after truncation by toInt.
        cancelRide.alpha = Math.abs(zoom - 1)
        val uiForReceiver = requireView().findViewById<RelativeLayout>(R.id.expandedDetails)
        uiForReceiver.alpha = zoom
        val paddingDp = (zoom * 22 + 8).toInt()
        val sendArrived = requireView().findViewById<LinearLayout>(R.id.sheet_container)
        sendArrived.setPadding(sendArrived.paddingStart,
            paddingDp.dpToPx(resources.displayMetrics),
            sendArrived.paddingEnd,
            sendArrived.paddingBottom)

        // Only exact 0 or 1 hides the fully faded view; any value in between shows both so neither
        // vanishes mid-transition.
        when (zoom) {
            1f -> cancelRide.setInvisible()
            0f -> uiForReceiver.setInvisible()
            else -> {
                uiForReceiver.show()
                cancelRide.show()
            }
        }
    }

    private fun openCallRequestDialog() {
        // The message and the dial action both use the vehicle's phone number; dialing falls back
        // to an empty string when the vehicle or its number is null.
        showServicesDialog(DialogPreset.CallSupportPreset(
            getString(R.string.call_driver_message, send.safeVehicle?.phoneNumber),
            false,
            send.safeVehicle?.phoneNumber), object : ExtendedTextDialogListener {
            override fun onSecondaryAction() {
                context?.let {
                    dialPhone(it, send.safeVehicle?.phoneNumber ?: "")
                }
            }
        })
    }

    private fun permissionDenied(permissions: List<String>, permissionGranted: Boolean) {
        // The dialog's action calls onRequestCodeResult, so the user can retry the CALL_PHONE
        // request from here.
        showInfoDialog(getString(R.string.permission_denied_message),
            getString(R.string.permission_denied_action)) {
            onRequestCodeResult()
        }
    }

    /**
     * Assigned in setupViewModel; the cancel dialog callback in setupListeners reads it only when
     * the user submits a reason, after assignment.
     */
    private lateinit var viewModel: RideCancellationViewModel

    /**
     * Holds the dialog on screen so a later false loading value, or onDestroyView, can dismiss it.
     */
    private var progressDialog: ProgressDialog? = null

    private fun setupViewModel() {
        // Scoped to the fragment rather than its view, so the same RideCancellationViewModel
        // instance survives view recreation.
        val cancelViewModel = viewModelFactory.get().let { factory ->
            ViewModelProvider(this, factory).get(RideCancellationViewModel::class.java)
        }
        // Each observer is tied to the view's lifecycle, so a recreated view adds no second set.
        cancelViewModel.apply {
            viewLifecycleOwner.observeNonNull(loadingLive) { isLoading ->
                when (isLoading) {
                    true -> {
                        // Any dialog still showing is dismissed before a new one replaces the
                        // reference, so false always dismisses the one on screen.
                        progressDialog?.dismiss()
                        progressDialog = ProgressDialog.show(context,
                            getString(R.string.progress_title),
                            getString(R.string.progress_message),
                            true)
                    }
                    else -> progressDialog?.dismiss()
                }
            }

            viewLifecycleOwner.observeNonNull(
                failureLive, this@SendArrivedFragment::handleNormalFailure)

            viewLifecycleOwner.observeNonNull(progressLive, StartWithToastLauncher(this@SendArrivedFragment))

            viewLifecycleOwner.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SendArrivedFragment))
            viewLifecycleOwner.observeNonNull(houstonLive, StartActivityOnEvent(this@SendArrivedFragment))
        }
        viewModel = cancelViewModel
    }

    override fun onRequestCodeResult() {
        // Grant runs openCallRequestDialog; denial runs permissionDenied.
        requestAndRun(listOf("android.permission.CALL_PHONE"), ::openCallRequestDialog, ::permissionDenied)
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view it was shown over, and
        // nulled so a recreated view starts without a stale reference.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = "${this::class.java.simpleName} needs a ${Service.Send::class.java.simpleName} to populate"

        // Absent arguments throw an IOException naming both classes; if arguments exist without
        // the Send entry, the cast below throws instead because null is not a Service.Send.
        when (arguments == null) {
            true -> throw IOException(message)
            else -> {
                // The key is the fully qualified class name of Service.Send, which the caller must
                // use when building the arguments.
                val tripId = arguments?.getParcelable<Parcelable>(Service.Send::class.java.name)
                this.send = tripId as Service.Send
                setupListeners()
                setupViewModel()
            }
        }
    }

    fun setupListeners() {
        requireView().findViewById<Button>(R.id.cancelButton).setThrottledClickListener {

            // The reason typed in the dialog is passed with send to cancelRide; loading and
            // failures then arrive through the observers set in setupViewModel.
            showServicesDialog(DialogPreset.RideReasonPreset(false, RideType.BODA, false), object : ExtendedTextDialogListener {
                override fun onTextInput(string: String) {
                    viewModel.cancelRide(send, string)
                }
            })
        }
        requireView().findViewById<LinearLayout>(R.id.sheet_container).setThrottledClickListener { closeSheet() }
        requireView().findViewById<BodaSafeVehicleItem>(R.id.safeVehicleItem).apply {
            // safeVehicle is asserted non-null here. The fare lambda registers its listener on
            // fareEstimate for the view lifecycle and passes the pair's second value, or null; if
            // getViewModel returns null nothing is registered.
            bindVehicle(send.safeVehicle!!, RideType.BODA,
                { listener -> getViewModel()?.fareEstimate?.observe(viewLifecycleOwner) { receiversReady -> listener(receiversReady?.second) } }, this@SendArrivedFragment::onRequestCodeResult
            )
        }
        requireView().findViewById<BodaTrackerHorizontalView>(R.id.horizontalTracker).apply {
            setUIForGeneralRide(send)
        }
        requireView().findViewById<BodaTrackerVerticalView>(R.id.verticalTracker).apply {
            setUIForGeneralRide(send)
        }
    }

    override fun getStateObservable(): Single<Int> {
        return Single.create { emitter ->
            requireView().findViewById<LinearLayout>(R.id.sendArrived).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    requireView().findViewById<RelativeLayout>(R.id.expandedDetails).setGone()
                    val height = requireView().findViewById<LinearLayout>(R.id.sendArrived).height
                    Logger2.log("calculateBottomSheetHeight $height")
                    if (height != 0) {
                        requireView().findViewById<LinearLayout>(R.id.sendArrived).viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                        bindExpandedCallback()
                    }
                }
            })
        }
    }

    companion object
}
