/*
 * Drives the bottom sheet shown while a ride is pairing, where the rider can cancel the ride or
 * call the assigned vehicle's driver. onViewCreated fills the sheet from the Service.Ride returned
 * by mapByClass, then creates CancelRideViewModel and observes it. Its live data open and close a
 * progress dialog, return the sheet to normal mode after cancelling, and pass failures, progress,
 * session-expiry and houston events on to helper handlers. The call flow first requests
 * CALL_PHONE, then shows a confirmation dialog that dials the driver. heightObservable measures
 * the laid-out sheet for the base class.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridepairing

import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.analytics3.RideAnalytics
import app.helpers.dialPhone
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
import app.R
import logging.Logger2 as Logger
import app.request.model.LocationInfo
import app.request.model.VehicleInfo
import app.ride.cancel2.CancelRideViewModel

class RidePairingGartaRaFragment : RideBaseBottomSheetFragment() {

    companion object

    /**
     * Holds the open loading dialog so that a later false loading value and onDestroyView can
     * dismiss it; it is null when no dialog has been shown.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Set at the end of observeViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cancelViewModel: CancelRideViewModel

    override val layoutResId: Int = R.layout.ride_pairing_gartara_view

    override val screenNameForAnalytics: String = ""

    /**
     * The getter builds a new Single on each access, so each subscription registers its own layout
     * listener.
     */
    override val heightObservable: Single<Int> get() {
        return Single.create {
            calculateBottomSheetHeight(it)
        }
    }

    fun requestPermissions() {
        // On grant the confirmation dialog opens; on denial a snackbar offers a retry that calls
        // this method again.
        requestAndRun(listOf(Manifest.permission.CALL_PHONE),
            { openCallRequestDialog() },
            { deniedPermissions, isPermanentlyDenied ->
                permissionDenied(deniedPermissions, isPermanentlyDenied)
            })
    }

    private fun openCallRequestDialog() {
        val ride = mapByClass<Service.Ride>()

        val message = getString(R.string.callDriverMessage, ride.safeVehicle?.phoneNumber)
        showServicesDialog(
            preset = DialogPreset.CallSupportPreset(message, false, phoneNumber = ride.safeVehicle?.phoneNumber),
            listener = object : ExtendedTextDialogListener {
                override fun onSecondaryAction() {
                    // Dials only while the fragment has a context; with no phone number an empty
                    // string is passed.
                    context?.run { dialPhone(this, ride.safeVehicle?.phoneNumber ?: "") }
                    // The tracking call needs a non-null safeVehicle, because the !! throws when
                    // the vehicle is null.
                    analyticsService.get().setUserProperty(
                        RideAnalytics.trackCallDriver(
                            LocationInfo(ride.origin),
                            LocationInfo(ride.destination),
                            VehicleInfo(ride.safeVehicle!!)
                        )
                    )
                }
            })
    }

    private fun permissionDenied(deniedPermissions: List<String>, isPermanentlyDenied: Boolean) {
        showSnackbar(getString(R.string.permissionDeniedTitle),
            getString(R.string.permissionDeniedMessage),
            action = { requestPermissions() })
    }

    private fun observeViewModel() {

        // The model is scoped to this fragment through the injected factory, so it outlives
        // configuration changes.
        val model = ViewModelProvider(this, viewModelFactory.get()).get(CancelRideViewModel::class.java)

        observeNonNull(model.loadingLive) {
            // Each true value dismisses any open dialog before opening a new indeterminate one,
            // and a false value dismisses the stored one.
            if (it) {
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(
                    context,
                    getString(R.string.loadingTitle),
                    getString(R.string.loadingMessage),
                    true
                )
            }
                else progressDialog?.dismiss()
        }
        // A completed cancellation switches the sheet back to normal mode.
        observeNonNull(model.cancelled) { setNormalMode() }
        observeNonNull(model.failureLive) { failure -> handleNormalFailure(failure) }
        observeNonNull(model.progressLive, StartWithToastLauncher(this))
        observeNonNull(model.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(model.houstonLive, StartActivityOnEvent(this))
        cancelViewModel = model
    }

    // Hides the frame while the sheet is measured and emits the first non-zero height
    private fun calculateBottomSheetHeight(emitter: SingleEmitter<Int>) {
        // Layout passes can report a height of 0 before the sheet is measured, so the listener
        // stays attached until a real height arrives.
        view!!.findViewById<CircularRevealLinearLayout>(R.id.sheetLayout).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The frame is hidden on every pass, so it stays invisible while measuring
                    // continues.
                    view!!.findViewById<CircularRevealFrameLayout>(R.id.sheetFrame).setGone()
                    val height = view!!.findViewById<CircularRevealLinearLayout>(R.id.sheetLayout).height
                    Logger.debug("calculateBottomSheetHeight $height")
                    // For example, passes reporting 0, 0 and then 412 emit 412 once, remove the
                    // listener and show the frame again.
                    if (height != 0) {
                        // Removing the listener before emitting means later layout passes do not
                        // call onSuccess again.
                        view!!.findViewById<CircularRevealLinearLayout>(R.id.sheetLayout).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )

                        emitter.onSuccess(height)

                        view!!.findViewById<CircularRevealFrameLayout>(R.id.sheetFrame).show()
                    }
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ride = mapByClass<Service.Ride>()
        populateRideView(
            ride
        )
        observeViewModel()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view, and clearing the field stops a
        // stale reference from being reused.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }


    @Throws(IOException::class)
    fun populateRideView(ride: Service.Ride) {

        view!!.findViewById<View>(R.id.actionContainer).findViewById<MaterialButton>(R.id.actionButton).text =
            getString(R.string.cancel_ride)

        view!!.findViewById<View>(R.id.actionContainer).findViewById<MaterialButton>(R.id.actionButton)
            .setThrottledClickListener {
                // The reason dialog's text input becomes the cancellation reason sent with this
                // ride.
                showServicesDialog(
                    preset = DialogPreset.RideReasonPreset(
                        true,
                        rideType!!,
                        false
                    ),
                    listener = object : ExtendedTextDialogListener {
                        override fun onTextInput(input: String) {
                            // This relies on cancelViewModel, which observeViewModel sets right
                            // after populateRideView returns in onViewCreated.
                            cancelViewModel.cancelRide(ride, input)
                        }
                    })
            }

        view!!.findViewById<CircularRevealCardView>(R.id.cancelCard).setThrottledClickListener {
            // Tapping the cancel card calls resetViewModel instead of cancelling the ride.
            resetViewModel()
        }

        // The vehicle item is bound only when the ride has a vehicle.
        mapByClass<Service.Ride>().safeVehicle?.let { vehicle ->
            view!!.findViewById<BodaSafeVehicleItem>(R.id.vehicleItem).bindVehicle(vehicle, rideType!!, { subscribe ->
                viewModel?.getDriverRatings()?.driverLiveData?.observe(viewLifecycleOwner) {
                    // Driver ratings are observed against viewLifecycleOwner, and only the second
                    // value of each emitted pair is passed to the item.
                    subscribe(it?.second)
                }
            }, {
                // The item's last callback starts the permission-then-call flow.
                requestPermissions()
            })
        }
    }
}
