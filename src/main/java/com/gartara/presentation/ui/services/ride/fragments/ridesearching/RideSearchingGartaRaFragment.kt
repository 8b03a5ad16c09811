/*
 * Shows the waiting screen while a ride is being requested or posted. When the view is created,
 * the fragment reads the controller's current state as a standard ride request. It then starts the
 * order through RideOrderViewModel, binds the addresses and animation, and starts a two-minute
 * timer that rotates hints. LiveData observers turn loading, cancel, driver-not-found and failure
 * events into dialogs and calls on the shared ride view model. Teardown cancels the timer and
 * drops the progress dialog before the view goes away.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesearching

import android.app.ProgressDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import app.R.raw as AnimationRes
import app.R
import app.booking.RideState
import app.databinding2.TripDetailsBinding2 as TripDetailsBinding
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setInvisible
import app.helpers.setOnClickAction
import app.helpers.show
import app.hint.Hint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import logging.Logger2
import app.factories.RideViewModel
import app.ride.di.RideOrderViewModel
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class RideSearchingGartaRaFragment : RideBaseBottomSheetFragment() {

    override val screenNameForAnalytics: String = ""

    override val layoutResId = R.layout.trip_details

    /**
     * Built on first access, which also registers the three navigation observers. onViewCreated
     * reaches it through bindRideOrder, so they are attached before any request starts.
     */
    private val rideOrderViewModel by lazy {
        val viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(RideOrderViewModel::class.java)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
        viewModel
    }

    lateinit var binding: TripDetailsBinding

    /**
     * The result is cached after the first read, so later controller state changes are not seen
     * here. It is null when the state is not a StandardRideRequest.
     */
    private val requestedRideType by lazy {
        controller?.getCurrentState() as? RideState.StandardRideRequest
    }

    /**
     * The timer ticks every 10 s for 120 s. The tick fired at start, with about 120000 ms left,
     * fails the check below. Later ticks, at about 110000 ms left and below, each show a new hint.
     */
    private val searchTimer = object :
        CountDownTimer(120000L, 10000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Hints start showing once the first interval has passed
            if (millisUntilFinished < 110 * 1000) {
                val hint = Hint.getRandom()

                with(binding.messageTemplate) {
                    hintTitle.text = context?.getString(hint.title)
                    hintSubtitle.text = context?.getString(hint.subTitle)
                    ivFare.setImageResource(hint.icon)
                    root.show()
                }

                scheduleSelectedIndexUpdate()
            }
        }


        // Waits 500 ms on the main thread so the height is read after the just-shown hint has had
        // a chance to lay out. The subscription joins disposables so it is cleared with them.
        private fun scheduleSelectedIndexUpdate() {
            Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    updateSelectedIndex()
                }
                .addTo(disposables)
        }

        private fun updateSelectedIndex() {
            viewModel?.setSelectedIndex(binding.searchingContainer.height)
        }

        override fun onFinish() {
        }
    }

    /**
     * A request without a ride sends a new order built from the request's fields. priceEstimateId
     * must be non-null or the !! throws. A request that already carries a ride is posted as is.
     * Observers are registered after either call.
     */
    private fun bindRideOrder(
        rideOrderViewModel: RideOrderViewModel,
        requestedRideType: RideState.StandardRideRequest
    ) {
        if (requestedRideType.ride == null) {
            val pickUp = requestedRideType.pickUp.location
            val dropOff = requestedRideType.dropOff.location
            val type = requestedRideType.rideType
            val subType = requestedRideType.tierType.vehicleSubtype
            val walletId = requestedRideType.walletId
            val priceEstimateId = requestedRideType.priceEstimateId
            val priceEstimatePolyline = requestedRideType.priceEstimatePolyline
            val pairNumber = requestedRideType.pairNumber
            val tripNote = requestedRideType.tripNote
            val businessRequestUuid = requestedRideType.businessRequest?.requestUUID
            val activeDpoCard = viewModel?.getActiveDpoCard()?.toDomainItem()
            rideOrderViewModel.requestRide(
                walletId,
                pickUp,
                dropOff,
                type,
                subType,
                priceEstimateId!!,
                priceEstimatePolyline,
                pairNumber,
                tripNote,
                businessRequestUuid,
                activeDpoCard,
                requestedRideType.onBehalfPassengerData
            )
        } else {
            rideOrderViewModel.postRide(requestedRideType.ride!!)
        }

        observeNonNull(rideOrderViewModel.loadingLive, block = {
            if (it) {
                // The result of each true value is assigned to progressDialog, after the
                // previous one is dismissed. A false value dismisses the current dialog.
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(
                    context,
                    getString(R.string.loading),
                    getString(R.string.searching),
                    true
                )
            } else {
                progressDialog?.dismiss()
            }
        })

        observeNonNull(rideOrderViewModel.cancelEvent) {
            setNormalMode()
        }

        // The flag is reset before the ride is locked, so the same event is not handled twice.
        observeNonNull(rideOrderViewModel.driverNotFound) {
            rideOrderViewModel.resetDriverNotFound()
            this.viewModel?.setRideLocked(true)
        }

        // The mismatch clears the driver-not-found state and resets the driver on the shared view
        // model.
        observeNonNull(rideOrderViewModel.mismatchSubtype) {
            rideOrderViewModel.clearDriverNotFound()
            viewModel?.resetDriver()
        }

        observeNonNull(rideOrderViewModel.failureLive) { handleNormalFailure(it) }

        observeNonNull(rideOrderViewModel.ride) { viewModel?.syncRideState(it) }
    }

    /**
     * Starts the hint timer. The group-ride title set below overrides the car or boda title
     * whenever pairNumber is non-null.
     */
    private fun bindRideDetails(pickUp: Location?, dropOff: Location?) {
        binding.pickUp.text = pickUp?.address
        binding.dropOff.text = dropOff?.address

        searchTimer.start()

        // Ride types other than CAR and BODA keep the layout's default title and animation.
        when (rideType) {
            RideType.CAR -> {
                binding.searchingTitle.setText(R.string.searching_car)
                binding.animationView.setAnimation(AnimationRes.carAnimation)
            }
            RideType.BODA -> {
                binding.searchingTitle.setText(R.string.searching_boda)
                binding.animationView.setAnimation(AnimationRes.bodaAnimation)
            }
            else -> {}
        }

        requestedRideType?.pairNumber?.let {
            binding.searchingTitle.setText(R.string.searching_group_ride_driver)
        }
    }

    /**
     * Only values from 0 to 1 change the overlay. For example, 0 hides it while keeping its space,
     * 0.5 shows it, and -0.2 leaves it unchanged.
     */
    fun observeSlideOffset(viewModel: RideViewModel) {
        observeNonNull(viewModel.getDistanceFilter()) { slideOffset ->
            if (slideOffset == 0f) {
                binding.slideOverlay.setInvisible()
            } else if (slideOffset in 0f..1f) {
                binding.slideOverlay.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false, because the fragment manager attaches the
        // root returned here.
        binding = TripDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is also cancelled in onDestroyView, so ticks do not touch binding after the
        // view is gone.
        searchTimer.cancel()
    }

    override fun onDestroyView() {
        searchTimer.cancel()
        // The dialog is nulled so a later loading event does not dismiss a dialog from the
        // destroyed view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the state is not a standard request, nothing is bound and the timer never starts.
        requestedRideType?.let { requestedRideType ->
            bindRideOrder(rideOrderViewModel, requestedRideType)
            viewModel?.let { observeSlideOffset(it) }
            setupListeners()
            // This runs last, so the timer that touches binding starts only after the order and
            // listeners are wired.
            bindRideDetails(requestedRideType.pickUp.location, requestedRideType.dropOff.location)
        }
    }

    private var progressDialog: ProgressDialog? = null

    fun setupListeners() {
        // rideType must be non-null when tapped, or the !! throws. The reason text entered in the
        // dialog is passed to cancelRide.
        binding.cancelTripButton.setClickAction {
            val rideReasonPreset = DialogPreset.RideReasonPreset(
                true,
                rideType!!,
                false
            )
            showServicesDialog(rideReasonPreset, object : ExtendedTextDialogListener {
                override fun onTextInput(text: String) {
                    rideOrderViewModel.cancelRide(
                        rideType!!,
                        text
                    )
                }
            })
        }

        binding.tripDetails.setOnClickAction {
            onTripDetailsClicked()
        }
    }

    /** A tap on the trip details opens the sheet fully, as the other ride sheets expand theirs. */
    private fun onTripDetailsClicked() {
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Each subscription adds its own layout listener. Zero heights from passes before layout are
     * ignored. The first non-zero height is emitted once, and the listener then removes itself.
     */
    override val heightObservable: Single<Int> get() {
        return Single.create { emitter ->
            binding.tripDetails.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = binding.tripDetails.height
                    Logger2.log("TEST_RIDE_FLOW calculateBottomSheetHeight $height")
                    if (height != 0) {
                        binding.tripDetails.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads its request from the controller's state.
         */
        fun newInstance(): RideSearchingGartaRaFragment {
            return RideSearchingGartaRaFragment()
        }
    }
}
