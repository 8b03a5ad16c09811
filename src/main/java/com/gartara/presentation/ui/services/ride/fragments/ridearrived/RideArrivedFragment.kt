/*
 * Shows the bottom sheet for a ride whose vehicle has arrived, built from a Service.Ride read from
 * the fragment arguments in onViewCreated. After the ride is read, the fragment wires the cancel,
 * close and chat controls and binds the vehicle item. It then observes a CancelRidePresenter for
 * loading, failure and navigation events. The sheet height is reported through a Single that waits
 * for the outer sheet's first non-zero layout. Calling the driver runs a CALL_PHONE permission
 * request, then a confirmation dialog, then the dialer and an analytics user property.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridearrived

import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ride.cancel.CancelRidePresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.R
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
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import app.chat.RideChatManager
import app.request.model.LocationInfo
import app.request.model.VehicleInfo
import logging.Logger2
import app.factories.RideViewModel

 class RideArrivedFragment : RideBaseBottomSheetFragment() {

    /**
     * Null until onViewCreated reads it from the arguments. Every later use asserts it with !!, so
     * any method reading it must run after that assignment.
     */
    private var ride: Service.Ride? = null
    /**
     * Kept so that a later loading event or onDestroyView can dismiss the dialog currently shown.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Assigned in setupViewModel. The cancel dialog callback uses it with !!, which works because
     * clicks can only arrive after onViewCreated has run setupViewModel.
     */
    private var cancelRidePresenter: CancelRidePresenter? = null
    override val layoutResId: Int = R.layout.fragment_ride_arrived

    private val screenName: String = ""

     /**
      * Each subscription creates a new Single, so each one adds its own layout listener to the
      * sheet.
      */
     override val heightObservable: Single<Int> get() {
        return Single.create<Int> { observeSheetHeight(it) }
    }

    // Emits the bottom sheet height once the layout has been measured
    private fun observeSheetHeight(emitter: SingleEmitter<Int>) {
        // Measures the outer sheet with its content hidden, so the emitted height covers only the
        // part of the sheet shown before the content is revealed. The listener is the sheet's own,
        // so a screen replaced before it was laid out takes it with it.
        requireView().findViewById<CircularRevealLinearLayout>(
            R.id.bottomSheetLayout
        )
            .addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                // Content is hidden on every pass before measuring. A pass with height 0 leaves
                // the listener attached and the content hidden. For example, a first pass at 0
                // emits nothing, and a later pass at 420 emits 420 and shows the content.
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    requireView().findViewById<CircularRevealFrameLayout>(R.id.bottomSheetContent).setGone()
                    val bottomSheetLayoutHeight = requireView().findViewById<CircularRevealLinearLayout>(
                        R.id.bottomSheetLayout
                    ).height
                    Logger2.log("calculateBottomSheetHeight $bottomSheetLayoutHeight")
                    if (bottomSheetLayoutHeight != 0) {
                        // The listener is removed before emitting so that the Single succeeds only
                        // once, even though layout passes keep coming.
                        requireView().findViewById<CircularRevealLinearLayout>(
                            R.id.bottomSheetLayout
                        ).removeOnLayoutChangeListener(
                            this
                        )
                        emitter.onSuccess(bottomSheetLayoutHeight)
                        requireView().findViewById<CircularRevealFrameLayout>(
                            R.id.bottomSheetContent
                        ).show()
                    }
                }
            })
    }

    /**
     * The chat card and the TO_CHAT path pass null, which orEmpty turns into an empty string. Each
     * chip passes its own label text as this argument.
     */
    private fun callDriver(phoneNumber: String?) {
        startActivity(presenter.openChatIntent(ride!!, phoneNumber.orEmpty()))
    }
     /**
      * Being lateinit, it must be assigned before any chat action runs, or Kotlin throws
      * UninitializedPropertyAccessException.
      */
     lateinit var presenter: RideChatManager
    /**
     * Only the dialog's secondary action acts. Dialing falls back to an empty number when the
     * vehicle or its phone is null, but the analytics step asserts safeVehicle with !!.
     */
    private fun openCallRequestDialog() {
        showServicesDialog(
            DialogPreset.CallSupportPreset(
                getString(
                    R.string.call_driver_confirmation,
                    ride!!.safeVehicle?.phoneNumber
                ),
                false,
                ride!!.safeVehicle?.phoneNumber
            ),
            object : ExtendedTextDialogListener {
                override fun onSecondaryAction() {
                    // When the fragment has no context, dialing is skipped while the analytics
                    // property is still set.
                    context?.run {
                        dialPhone(this, ride!!.safeVehicle?.phoneNumber ?: "")
                    }
                    analyticsService.get()
                        .setUserProperty(
                            RideAnalytics.trackCallDriver(
                                LocationInfo(ride!!.origin),
                                LocationInfo(ride!!.destination),
                                VehicleInfo(ride!!.safeVehicle!!)
                            )
                        )
                }
            }
        )
    }

    /**
     * Both arguments are ignored, so permanent and temporary denial show the same dialog. Its
     * action calls requestPermissions again.
     */
    private fun permissionDenied(
        strings: List<String>,
        isPermanentlyDenied: Boolean
    ) {
        showInfoDialog(
            getString(R.string.permission_required_title),
            getString(R.string.call_permission_message)
        ) { requestPermissions() }
    }

    private fun setupUI() {
        // The when covers BODA and CAR with no else branch. A null rideType throws at the !!
        // before any text is set.
        requireView().findViewById<MaterialTextView>(R.id.tvRideArrivedTitle).text =
            when (rideType!!) {
                RideType.BODA -> getString(R.string.boda_arrived)
                RideType.CAR -> getString(R.string.car_arrived)
            }

        // The extra is checked on every view creation, so chat opens each time the view is created
        // while the activity's intent carries TO_CHAT set to true.
        activity?.intent?.run {
            if (getBooleanExtra("TO_CHAT", false)) {
                callDriver(null)
            }
        }

        requireView().findViewById<CircularRevealCardView>(R.id.cvChat)
            .setOnClickListener { callDriver(null) }

        // The same string is used for the chip label and the callDriver argument, so what is shown
        // and what is passed always match.
        val firstMessage = getString(R.string.quick_message_first)
        requireView().findViewById<Chip>(R.id.chipFirstMessage).text = firstMessage
        requireView().findViewById<Chip>(R.id.chipFirstMessage)
            .setOnClickListener { callDriver(firstMessage) }

        val secondMessage = getString(R.string.quick_message_second)
        requireView().findViewById<Chip>(R.id.chipSecondMessage).text = secondMessage
        requireView().findViewById<Chip>(R.id.chipSecondMessage)
            .setOnClickListener { callDriver(secondMessage) }

        val thirdMessage = getString(R.string.quick_message_third)
        requireView().findViewById<Chip>(R.id.chipThirdMessage).text = thirdMessage
        requireView().findViewById<Chip>(R.id.chipThirdMessage)
            .setOnClickListener { callDriver(thirdMessage) }
    }

    private fun setupViewModel() {
        // The presenter is obtained through viewModelFactory and scoped to this fragment. Loading
        // events go to the progress dialog, failures to handleNormalFailure, and progress,
        // session-expired and houston events to launchers bound to this fragment.
        cancelRidePresenter = ViewModelProvider(this, viewModelFactory.get())
            .get(CancelRidePresenter::class.java)
        cancelRidePresenter!!.run {
            this@RideArrivedFragment.observeNonNull(loadingLive) {
                // true dismisses any dialog still showing and shows a non-cancelable,
                // indeterminate progress dialog, and false dismisses the current one.
                if (it) {
                    progressDialog?.dismiss()
                    progressDialog = ProgressDialog.show(
                        context,
                        getString(R.string.loading_title),
                        getString(R.string.loading_message),
                        true
                    )
                } else {
                    progressDialog?.dismiss()
                }
            }
            this@RideArrivedFragment.observeNonNull(failureLive) { this@RideArrivedFragment.handleNormalFailure(it) }
            this@RideArrivedFragment.observeNonNull(progressLive, StartWithToastLauncher(this@RideArrivedFragment))
            this@RideArrivedFragment.observeNonNull(sessionExpiredLive,
                StartActivityLauncher(this@RideArrivedFragment)
            )
            this@RideArrivedFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@RideArrivedFragment))
        }
    }

    /**
     * openCallRequestDialog runs only once CALL_PHONE is granted. Otherwise permissionDenied shows
     * a dialog whose action comes back here.
     */
    fun requestPermissions() {
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            {
                openCallRequestDialog()
            },
            { strings, isPermanentlyDenied ->
                permissionDenied(
                    strings,
                    isPermanentlyDenied
                )
            }
        )
    }

    /**
     * Dismissing and clearing the dialog before the view is destroyed keeps it from outliving the
     * view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments throw an IOException naming this class. A bundle without the ride key
        // yields null, and the non-null cast below then throws.
        val errorMessage = (
                javaClass.simpleName + " needs a " + Service.Ride::class.java.simpleName
                        + " to populate"
                )
        if (arguments == null) throw IOException(errorMessage)
        ride = arguments?.getParcelable<Parcelable>(Service.Ride::class.java.name) as Service.Ride
        // ride must be set first, because setupListeners binds the vehicle with ride!!. The cancel
        // callbacks it installs reach cancelRidePresenter only on later clicks.
        setupListeners()
        setupViewModel()
        setupUI()
    }

    /**
     * The cancel button gets its label and a throttled click. The click opens the reason dialog,
     * and text entered there is passed with ride and rideType to cancelRide.
     */
    fun setupListeners() {
        requireView().findViewById<View>(R.id.layoutCancelRide)
            .findViewById<MaterialButton>(R.id.btnCancelRide).text =
            context?.getText(R.string.cancel_ride)
        requireView().findViewById<View>(R.id.layoutCancelRide)
            .findViewById<MaterialButton>(R.id.btnCancelRide)
            .setThrottledClickListener {
                showServicesDialog(
                    DialogPreset.RideReasonPreset(
                        true, rideType!!, true
                    ),
                    object : ExtendedTextDialogListener {
                        override fun onTextInput(text: String) {
                            cancelRidePresenter!!.cancelRide(ride!!, rideType!!, text)
                        }
                    }
                )
            }

        // A throttled click on the close card calls resetViewModel.
        requireView().findViewById<CircularRevealCardView>(R.id.cvClose)
            .setThrottledClickListener { resetViewModel() }

        // The ratings lambda observes driverLiveData for the view's lifecycle and hands the pair's
        // second value to the callback. When viewModel or getDriverRatings is null, the callback
        // is never invoked. The last lambda starts the call flow through requestPermissions.
        requireView().findViewById<BodaSafeVehicleItem>(R.id.safeVehicleItem)
            .bindVehicle(
                ride!!.safeVehicle!!, rideType!!,{ callBack: (Double?) -> Unit ->
                    val safeViewModel: RideViewModel? = viewModel;
                    val driverRatings = safeViewModel?.getDriverRatings()
                    driverRatings?.run {
                        driverLiveData.observe(viewLifecycleOwner,{ ratingAndDistance ->
                            callBack.invoke(ratingAndDistance?.run{second})
                        })
                    }

                }, { requestPermissions() })
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * Returns screenName, which this class never changes.
     */
    override val screenNameForAnalytics: String get() {
        return screenName
    }

    companion object {
        /**
         * A null ride is stored under the key as well. onViewCreated then fails on the cast
         * instead of showing the screen.
         */
        fun newInstance(ride: Service.Ride?): RideArrivedFragment {
            val fragment = RideArrivedFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.arguments?.putParcelable(Service.Ride::class.java.name, ride)
            return fragment
        }
    }
}
