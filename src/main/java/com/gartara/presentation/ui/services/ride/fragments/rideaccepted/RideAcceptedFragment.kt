/*
 * Drives the bottom sheet shown once a ride has been accepted. It reads the ride from its
 * arguments and shows the driver's arrival estimate and the vehicle card. It also opens chat with
 * optional preset claims, reports an issue through a reason dialog, and calls the driver after the
 * call-phone permission is granted. Two view models feed it: the shared one from the base class
 * supplies location, ratings and reset, and a fragment-scoped RideAcceptedViewModel handles
 * reporting, with loading, failure and navigation events. The sheet height comes out of a Single
 * that waits for the content to be measured.
 */
package com.gartara.presentation.ui.services.ride.fragments.rideaccepted

import app.request.model.LocationInfo
import app.request.model.VehicleInfo
import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.dialPhone
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger2
import app.chat.RideChatManager as ChatNavigator
import app.analytics3.RideAnalytics
import app.ride7.RideAcceptedViewModel

class RideAcceptedFragment : RideBaseBottomSheetFragment() {

    override var layoutResId = R.layout.fragment_ride_accepted

    private val screenName = ""

    private lateinit var acceptedViewModel: RideAcceptedViewModel

    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned in onViewCreated before any setup runs, because setupListeners and the chat and
     * call paths read it right away.
     */
    private lateinit var ride: Service.Ride

    @Inject
    lateinit var chatNavigator: ChatNavigator

    /**
     * A null claim becomes an empty string, so the chat navigator always gets a non-null claim.
     */
    private fun startChat(selectedClaim: String? = null) {
        startActivity(chatNavigator.openChatIntent(ride, selectedClaim.orEmpty()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val missingRideMessage = javaClass.simpleName + " needs a " +
                Service.Ride::class.java.simpleName + " to populate"
        // Arguments are expected from newInstance, which always creates a bundle.
        if (arguments == null) {
            throw IOException(missingRideMessage)
        }
        // The key is the ride class's name, the same key newInstance writes. A bundle without that
        // entry yields null, and the non-null cast then throws.
        ride = arguments?.getParcelable<Parcelable>(Service.Ride::class.java.name.orEmpty()) as Service.Ride
        // Order matters: setupListeners needs ride, and setupViewModel initialises
        // acceptedViewModel. The cancel listener reads that field only on a click, so it can be
        // wired first.
        setupListeners()
        setupViewModel()
        setupUI()
    }

    private fun setupUI() {
        // The base class must have set rideType by now, or the !! throws. The when covers both
        // RideType values, so no else branch is needed.
        val type = rideType!!
        val text: Int = when (type) {
            RideType.BODA -> R.string.asking_for_your_boda_abount
            RideType.CAR -> R.string.asking_for_your_car_about
        }
        requireView().findViewById<MaterialTextView>(R.id.mtv_title_eta).setText(text)
    }

    private fun setupViewModel() {
        // Until the location carries an eta, the arrival text shows the loading string. After that
        // it shows formatEta of the duration in seconds.
        viewModel?.getPriraLia()?.observe(viewLifecycleOwner) { location ->
            val eta = location?.eta
            val text = if (eta == null) getString(R.string.loading) else formatEta(eta.duration)
            requireView().findViewById<MaterialTextView>(R.id.mtv_time_arrival).text = text
        }
        if (activity != null && activity?.intent != null) {
            // The chat opens on its own whenever the view is created while the activity intent has
            // TO_CHAT set to true.
            if (activity!!.intent.getBooleanExtra("TO_CHAT", false)) {
                startChat()
            }
        }
        requireView().findViewById<CircularRevealCardView>(R.id.cv_chat_receive).setOnClickListener {
            startChat()
        }
        // Each chip's label is also the claim passed to the chat, so what the user taps is what
        // the chat receives.
        requireView().findViewById<Chip>(R.id.cp_claim_driver).apply {
            val claim = getString(R.string.otp_not_working)
            text = claim
            setOnClickListener { startChat(claim) }
        }
        requireView().findViewById<Chip>(R.id.cp_claim_vehicle).apply {
            val claim = getString(R.string.vehicle_stopped_midway)
            text = claim
            setOnClickListener { startChat(claim) }
        }
        requireView().findViewById<Chip>(R.id.cp_claim_payment).apply {
            val claim = getString(R.string.payment_concern)
            text = claim
            setOnClickListener { startChat(claim) }
        }
        // Scoped to this fragment, not the activity, so its state is separate from the shared
        // viewModel.
        acceptedViewModel = ViewModelProvider(this, viewModelFactory.get()).get(RideAcceptedViewModel::class.java)
        acceptedViewModel.run {
            this@RideAcceptedFragment.observeNonNull(loadingLive) {
                if (it) {
                    // The dialog is indeterminate; any dialog still showing is dismissed before a
                    // second true replaces the reference.
                    progressDialog?.dismiss()
                    progressDialog = ProgressDialog.show(
                        context,
                        getString(R.string.one_moment),
                        getString(R.string.report_sent_message), true
                    )
                } else {
                    progressDialog?.dismiss()
                }
            }
            this@RideAcceptedFragment.observeNonNull(failureLive) { event ->
                this@RideAcceptedFragment.handleNormalFailure(event)
            }
            // These three streams are handed to helper launchers built on this fragment rather
            // than handled inline.
            this@RideAcceptedFragment.observeNonNull(progressLive, StartWithToastLauncher(this@RideAcceptedFragment))
            this@RideAcceptedFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@RideAcceptedFragment))
            this@RideAcceptedFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@RideAcceptedFragment))
        }
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    /**
     * The dialog is dismissed and dropped before the view goes away, so it never outlives the
     * view. A later loading update then has nothing stale to dismiss.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    fun setupListeners() {
        val overlayLayout = requireView().findViewById<View>(R.id.include_just_cancelled)
        // The overlay reuses its cancel button for reporting an issue. The text typed in the
        // reason dialog becomes the message sent to cancelRide.
        overlayLayout.findViewById<MaterialButton>(R.id.btn_cancel).text = context?.getText(R.string.report_issue)
        overlayLayout.findViewById<MaterialButton>(R.id.btn_cancel).setThrottledClickListener {
            showServicesDialog(DialogPreset.RideReasonPreset(true, rideType!!, true), object : ExtendedTextDialogListener {
                override fun onTextInput(message: String) {
                    acceptedViewModel.cancelRide(ride, rideType!!, message)
                }
            })
        }
        requireView().findViewById<CircularRevealCardView>(R.id.card_view_action).setThrottledClickListener {
            resetViewModel()
        }
        // The ride must have a safeVehicle, or the !! throws. Each time the card asks for a
        // rating, a new observer is added on the driver data for this view's lifecycle, and the
        // pair's second value is passed to the card. The trailing lambda is the card's call
        // action.
        requireView().findViewById<BodaSafeVehicleItem>(R.id.card_vehicle).bindVehicle(ride.safeVehicle!!, rideType!!,
            { getRating ->
                viewModel?.getDriverRatings()?.driverLiveData?.observe(viewLifecycleOwner) { driver ->
                    getRating(driver?.second)
                }
            }
        ) {
            requestPermissions()
        }
    }

    private fun formatEta(seconds: Int): String {
        // Conversion truncates. For example, 150 seconds gives 2 minutes and 59 seconds gives 0.
        // The minute count picks the plural form and also fills its argument.
        val timeMinutes = TimeUnit.SECONDS.toMinutes(seconds.toLong())
        return "Expected In " + context?.resources?.getQuantityString(R.plurals.voice_in, timeMinutes.toInt(), timeMinutes)
    }

    fun requestPermissions() {
        // If CALL_PHONE is granted, the confirmation dialog opens. If not, permissionDenied runs.
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            ::openCallRequestDialog,
            ::permissionDenied
        )
    }

    private fun openCallRequestDialog() {
        // A missing phone number is passed as null into the message and the preset.
        val text = getString(R.string.you_are_about_to_call_driver, ride.safeVehicle?.phoneNumber)
        showServicesDialog(DialogPreset.CallSupportPreset(text, false, ride.safeVehicle?.phoneNumber), object : ExtendedTextDialogListener {
            override fun onSecondaryAction() {
                // Only the secondary action dials, and a null number is dialled as an empty
                // string. After that, the call is recorded as a user property built from the
                // ride's origin, destination and vehicle.
                context?.let {
                    dialPhone(it, ride.safeVehicle?.phoneNumber ?: "")
                }
                analyticsService.get()
                    .setUserProperty(
                        RideAnalytics.trackCallDriver(
                            LocationInfo(ride.origin),
                            LocationInfo(ride.destination),
                            VehicleInfo(ride.safeVehicle!!)
                        )
                    )
            }
        })
    }

    /**
     * Both arguments are ignored. Dismissing the info dialog calls requestPermissions again, so
     * the user is asked again each time.
     */
    private fun permissionDenied(deniedPermissions: List<String>, b: Boolean) {
        showInfoDialog(
            getString(R.string.permission_title),
            getString(R.string.permission_message),
            onDismiss = {
                requestPermissions()
            })
    }

    override val heightObservable: Single<Int> get() {
        // Single.create defers the work, so each subscriber gets its own layout listener, and
        // requireView is read only on subscription.
        return Single.create(::observeSheetHeight)
    }

    // Emits the content height once the layout has been measured with a non-zero height
    private fun observeSheetHeight(emitter: SingleEmitter<Int>) {
        // Waits for a measured, non-zero height before emitting, because the first layout passes
        // can report 0; the listener is removed on success so the Single emits at most once. It
        // sits on the content view, not the window's tree observer, so a sheet replaced before it
        // was laid out takes its listener with it.
        requireView().findViewById<CircularRevealLinearLayout>(R.id.constr_content).addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            // The progress frame is hidden on every layout pass. It is shown again only right
            // after a non-zero height is emitted.
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                requireView().findViewById<CircularRevealFrameLayout>(R.id.constraint_progress).setGone()
                val height = requireView().findViewById<CircularRevealLinearLayout>(R.id.constr_content).height
                Logger2.appLogWriter.log("calculateBottomSheetHeight $height")
                if (height != 0) {
                    requireView().findViewById<CircularRevealLinearLayout>(R.id.constr_content).removeOnLayoutChangeListener(
                        this
                    )
                    emitter.onSuccess(height)
                    requireView().findViewById<CircularRevealFrameLayout>(R.id.constraint_progress).show()
                }
            }
        })
    }

    companion object {
        /**
         * newInstance constructor for creating fragment with arguments
         */
        fun newInstance(ride: Service.Ride): RideAcceptedFragment {
            return RideAcceptedFragment().apply {
                // A freshly constructed fragment has no arguments yet, so a bundle is created
                // before the ride is stored under the key that onViewCreated reads.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.run {
                    putParcelable(Service.Ride::class.java.name, ride)
                }
            }
        }
    }
}
