/*
 * Drives the bottom sheet shown while a ride is under way. It reads the ride from the controller's
 * current DraftRideState, fills in the origin and destination addresses and the vehicle card, and
 * lets the rider call the driver once the CALL_PHONE permission is granted. Stops are handled
 * through a RideStopsViewModel scoped to this fragment, whose LiveData streams open and close the
 * add-stop dialog, show a progress dialog, update the stop label and pass locations to
 * RideActivity. onViewCreated must set up the view model before binding the ride, because the
 * add-stop button binds a method reference to it.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridestarted

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics3.RideAnalytics
import app.booking.RideState
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.databinding2.VehicleItemBinding2 as VehicleItemBinding
import ui.button.SBButtonLayoutData
import ui.button.SBLayoutStyle
import ui.button.SBLayoutType
import app.di.ui.RideStopsViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.handleNormalFailure
import app.helpers.mapNonNull
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.setVisibleOrGone
import app.helpers.show
import logging.Logger2 as Logger
import app.request.model.LocationInfo
import app.request.model.VehicleInfo
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.component.SBButtonLayout
import com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet
import com.gartara.presentation.ui.services.ride.RideActivity
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RideStartedFragment : RideBaseBottomSheetFragment() {
    private lateinit var binding: VehicleItemBinding
    /**
     * Holds the current permission-gated subscription so that a new tap can dispose the previous
     * one before subscribing again.
     */
    private var disposable: Disposable? = null

    /**
     * Recomputed on every access from the controller, so it is null whenever the controller is
     * absent or its state is not a DraftRideState.
     */
    val rideState: RideState.DraftRideState?
        get() = controller?.getCurrentState() as? RideState.DraftRideState

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so once true has been
     * emitted, later subscriptions receive it immediately.
     */
    private val permissionSubject = BehaviorSubject.create<Boolean>()
    override val screenNameForAnalytics = ""
    private var helpPhoneNumber: String? = null
    override val layoutResId = R.layout.vehicle_item
    private lateinit var rideStopsViewModel: RideStopsViewModel
    private var progressDialog: ProgressDialog? = null

    /**
     * Built lazily because it needs requireContext(). setupViewModel first touches it when it
     * observes the loading state, so it exists once the view is set up.
     */
    private val stopDialog by lazy {
        Dialog(requireContext()).apply {
            // Dismissing the dialog in any way (back press, outside tap, or dismiss() from
            // setupAddStopDialog) also tells the view model to hide the adding-stop state.
            setOnDismissListener { rideStopsViewModel.hideAddingStop() }
            setContentView(R.layout.add_stop_dialog)
            findViewById<MaterialButton>(R.id.actionCancel).setOnClickListener { rideStopsViewModel.hideAddingStop() }
            findViewById<SBButtonLayout>(R.id.buttonLayout).setButtonData(
                SBButtonLayoutData(
                    text = getString(R.string.add_stops_label),
                    allCaps = true,
                    onClick = {
                        rideStopsViewModel.submitCurrentRide()
                        rideStopsViewModel.hideAddingStop()
                        updateStopCount(rideStopsViewModel.stopLocations.value.orEmpty().size + 1)
                    },
                    sbButtonType = SBLayoutType.UnElevated,
                    sbButtonStyle = SBLayoutStyle.MoreHighLessRadius
                )
            )
            findViewById<SBButtonLayout>(R.id.cancelLayout).setButtonData(
                SBButtonLayoutData(
                    text = getString(R.string.cancel_label),
                    allCaps = true,
                    onClick = { rideStopsViewModel.hideAddingStop() },
                    sbButtonType = SBLayoutType.Outline,
                    sbButtonStyle = SBLayoutStyle.MoreHighLessRadius
                )
            )
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VehicleItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        // Nothing is bound if there is no DraftRideState or it has no ride; the view then keeps
        // its inflated defaults.
        rideState?.ride?.let { ride ->
            setupView(ride)
        }
    }

    override fun onDestroyView() {
        // The progress dialog is created with the fragment's context, so it is dismissed and
        // dropped here so it does not outlive the view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    fun setupView(ride: Service.Ride) {
        // The origin and destination addresses go into the views named priceText and etaText,
        // which this layout reuses for the two addresses.
        val originText = ride.origin.address
        binding.priceText.text = originText
        val destinationText = ride.destination.address
        binding.etaText.text = destinationText

        val dialText = context?.getString(R.string.call_driver)
        binding.vehicleOptions.helpLink.text = dialText
        binding.vehicleOptions.helpLink.setOnClickListener {
            // The link text is the call-driver string, but tapping it opens the help bottom sheet.
            // The actual driver call goes through the vehicle item's onSelected below.
            showDialog(HelpBottomSheet.newInstance())
        }
        binding.summaryCard.setThrottledClickListener {
            resetViewModel()
        }
        binding.safeVehicleItem.bindVehicle(
            vehicle = ride.safeVehicle!!,
            rideType = rideType!!,
            getVehicleRating = { callback ->
                viewModel?.getDriverRatings()?.driverLiveData?.observe(viewLifecycleOwner) {
                    callback.invoke(it?.second)
                }
            },
            onSelected = {
                runWhenPermitted { callDriver() }
            }
        )

        // Reads the ride again from rideState rather than from the ride parameter. The add-stops
        // button appears only when isMainOrder() is true.
        val isAllowMap = rideState?.ride?.isMainOrder() == true
        if (!isAllowMap) {
            binding.buttonLayout.setGone()
        } else {
            binding.buttonLayout.show()
            binding.buttonLayout.setButtonData(
                SBButtonLayoutData(
                    text = getString(R.string.add_stops_label),
                    textSize = 13f,
                    onClick = rideStopsViewModel::showAddingStop,
                    sbButtonType = SBLayoutType.OutlineWithBackground,
                    sbButtonStyle = SBLayoutStyle.LessHighMoreRadius,
                    icon = R.drawable.ic_add
                )
            )
        }
    }

    private fun runWhenPermitted(action: () -> Unit) {
        // Disposing first keeps an earlier pending subscription from running its action a second
        // time when the permission result arrives.
        disposable?.dispose()
        // The request starts before the subscription. If the grant callback fires synchronously,
        // the BehaviorSubject still holds true and passes it to the subscriber below.
        requestPermission()
        disposable = permissionSubject
            .defaultIfEmpty(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { granted ->
                if (granted) {
                    action()
                }
            }
            .addTo(disposables)
    }

    fun requestPermission() {
        requestAndRun(
            listOf("android.permission.CALL_PHONE"),
            { permissionSubject.onNext(true) },
            ::permissionDenied
        )
    }

    private fun callDriver() {
        // Nothing happens if the ride is gone. The phone number goes into both the confirmation
        // text and the preset, even when it is null.
        rideState?.ride?.let { ride ->
            val callSupportDataModel = DialogPreset.CallSupportPreset(
                getString(
                    R.string.call_driver_confirmation,
                    ride.safeVehicle?.phoneNumber
                ),
                false,
                ride.safeVehicle?.phoneNumber
            )

            showServicesDialog(
                callSupportDataModel,
                object : ExtendedTextDialogListener {
                    override fun onSecondaryAction() {
                        // Dialing uses an empty string when the vehicle has no phone number. The
                        // analytics event is sent whether or not a context is available.
                        context?.let { dialPhone(it, ride.safeVehicle?.phoneNumber.orEmpty()) }
                        analyticsService.get().setUserProperty(
                            RideAnalytics.trackCallDriver(
                                analyticsFromLocation = LocationInfo(ride.origin),
                                analyticsToLocation = LocationInfo(ride.destination),
                                analyticsSafeVehicle = VehicleInfo(ride.safeVehicle!!)
                            )
                        )
                    }
                }
            )
        }
    }

    private fun permissionDenied(permissions: List<String>, granted: Boolean) {
        // The snackbar's re-grant button simply runs the same CALL_PHONE request again. It does
        // not resubscribe, so any earlier runWhenPermitted subscription still receives a later
        // grant.
        showSnackbar(
            text = getString(R.string.need_permission_call),
            buttonText = getString(R.string.re_grant)
        ) {
            requestPermission()
        }
    }

    private fun refreshStops(locations: List<Location>) {
        updateStopCount(locations.size)
        (activity as? RideActivity)?.showTripLocations(locations)
    }

    private fun updateStopCount(count: Int) {
        rideStopsViewModel.hideAddingStop()
        // Uses 5 when the configuration has not loaded yet.
        val maxStops = rideStopsViewModel.configuration.value?.maxStops ?: 5
        // With maxStops 5: a count of 0 gives "add stop", a count of 1 gives "one stop added", 2
        // to 4 give the plural label with the count, and 5 or more switch the button to "edit
        // stops". If maxStops is 2 or less, the 2-until range is empty and every count of 2 or
        // more falls into the else branch.
        val (buttonLabel, vehicleName) = when (count) {
            0 -> getString(R.string.add_stops_label) to getString(R.string.add_stop_label)
            1 -> getString(R.string.add_stops_label) to getString(R.string.one_stop_added_label)
            in 2 until maxStops ->
                getString(R.string.add_stops_label) to getString(
                    R.string.plural_stop_label,
                    count.toString()
                )

            else ->
                getString(R.string.edit_stops_label) to getString(
                    R.string.plural_stop_label,
                    count.toString()
                )
        }
        val isStopsMaxLimit = count >= maxStops
        binding.vehicleName.text = vehicleName
        binding.buttonLayout.setText(buttonLabel)
        // At the limit, for example count 5 with maxStops 5, setActiveVisible receives false and
        // vehicleCard is shown. Below the limit it is the reverse.
        binding.buttonLayout.setActiveVisible(!isStopsMaxLimit)
        binding.vehicleCard.setVisibleOrGone(isStopsMaxLimit)
    }

    private fun setupAddStopDialog(showDialog: Boolean) {
        // Adding-stop data is cleared on both open and close, so each time the dialog shows it
        // starts empty.
        rideStopsViewModel.clearAddingStop()
        if (showDialog) {
            stopDialog.show()
            // Runs after show() so the window spans the screen width and wraps its content height.
            stopDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            stopDialog.dismiss()
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model is kept across view recreations of the same
        // fragment instance.
        val stopsViewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(RideStopsViewModel::class.java)
        controller?.getState()?.mapNonNull { state ->
            (state as? RideState.DraftRideState)?.ride
        }?.observe(viewLifecycleOwner) { ride ->
            ride?.let {
                // Configuration is reloaded each time the controller emits a DraftRideState with a
                // non-null ride.
                stopsViewModel.loadConfiguration(ride)
            }
        }

        observeNonNull(stopsViewModel.loadingLive) {
            if (it) {
                // Any dialog still showing is dismissed before a new one replaces the reference.
                progressDialog?.dismiss()
                // The final true makes the dialog indeterminate.
                progressDialog = ProgressDialog.show(context, getString(R.string.connecting), getString(R.string.please_wait), true)
            } else progressDialog?.dismiss()
        }
        observeNonNull(stopsViewModel.configuration) {
            helpPhoneNumber = it.helpPhoneNumber
        }

        stopsViewModel.let {
            observeNonNull(it.failureLive, this::handleNormalFailure)
            observeNonNull(it.addingStop, ::setupAddStopDialog)
            observeNonNull(it.stopLocations, ::refreshStops)
            // Reading the dialog's button here forces the lazy stopDialog to be created during
            // view setup.
            observeNonNull(it.loading, stopDialog.findViewById<SBButtonLayout>(R.id.buttonLayout)::setLoading)
        }

        stopsViewModel.let {
            observeNonNull(it.progressLive, StartWithToastLauncher(this))
            observeNonNull(it.sessionExpiredLive, StartActivityLauncher(this))
            observeNonNull(it.houstonLive, StartActivityOnEvent(this))
        }

        // Assigned last. The dialog and observer lambdas that use it run only later, once LiveData
        // delivers while the view lifecycle is started.
        rideStopsViewModel = stopsViewModel
    }

    companion object {
        /**
         * Takes no arguments. The fragment gets its ride from the controller state, not from
         * arguments.
         */
        fun create() = RideStartedFragment()
    }

    override val heightObservable: Single<Int>
        get() = Single.create { emitter ->
            measureBottomSheet(emitter)
        }

    // Emits the panel height once the layout has been measured with a non-zero height.
    private fun measureBottomSheet(emitter: SingleEmitter<Int>) {
        binding.leftPanel.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // badgeFrame stays gone during each layout pass and is shown again only after a
                // non-zero height is emitted. If the panel never gets a height, it stays hidden
                // and the Single never emits.
                binding.badgeFrame.setGone()
                val rootHeight = binding.leftPanel.height
                Logger.d("calculateBottomSheetHeight $rootHeight")
                if (rootHeight != 0) {
                    // The listener is removed before emitting, so a Single emits only once even
                    // though layout passes keep happening.
                    binding.leftPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(rootHeight)
                    binding.badgeFrame.show()
                }
            }
        })
    }
}
