/*
 * Collects a driver number in a bottom sheet and pairs it with a ride or a send request.
 * newInstance packs a RideRequestParams into the arguments. onViewCreated unpacks them, gets ride
 * and send view models scoped to the activity and a pairing view model scoped to this dialog, then
 * wires the input, the observers and the title text in that order. Submitting a whole number
 * closes the sheet and hands the number to the ride state or the send view model, depending on the
 * service type. A DriverNotFound failure from pairing is passed to the PairingListener along with
 * the pickup coordinates.
 */
package com.gartara.presentation.ui.services.generalfragments.checkpairdialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.factories.wiring.SendRideViewModel
import ride.request.RideRequestParams
import app.helpers.toggleKeyboard
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.ui.helpers.setDrawables
import app.helpers.setGone
import app.helpers.setDrawableClickListener
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showBottomSheetFailure
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import app.pairing.PairingListener
import app.pairing.PairingViewModel
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.factories.RideViewModel
import com.jakewharton.rxbinding3.widget.textChanges

class CheckPairAvailabilityBottomDialogFragment : BaseBottomSheetDialogFragment() {


    /**
     * Set from the arguments at the start of onViewCreated; because it is lateinit, any read
     * before that throws.
     */
    private lateinit var availabilityUi: RideRequestParams
    /**
     * Must be set through setListener before a DriverNotFound failure arrives, or notifySelection
     * throws on the uninitialised lateinit.
     */
    private lateinit var listener7: PairingListener
    fun setListener(listener: PairingListener) {
        this.listener7 = listener
    }
    /**
     * Reports the pickup point and the driver number to the listener, then closes the sheet; only
     * the DriverNotFound branch calls it.
     */
    private fun notifySelection(pickUpLatit: Double, pickUpLongit: Double, driverNumber: Int) {
        listener7.onCoordinatesUpdated(pickUpLatit, pickUpLongit, driverNumber)
        dismiss()
    }
    /**
     * Created in observeViewModels and scoped to this fragment; the ride and send view models
     * below are activity-scoped, so they outlive the dismiss calls made just before their setters
     * run.
     */
    private var pairViewModel: PairingViewModel? = null
    private var rideViewModel: RideViewModel? = null
    private var sendViewModel: SendRideViewModel? = null

    override val layoutResId = ResourceIds.dialogCheckPairAvailability
    private var screenName = ""
    override val screenNameForAnalytics: String get() = screenName
    companion object {
        /**
         * The params may be null here, but onViewCreated casts them to a non-null
         * RideRequestParams, so a null value makes that cast throw.
         */
        fun newInstance(checkPairAvailabilityUI: RideRequestParams?): CheckPairAvailabilityBottomDialogFragment {
            val fragment = CheckPairAvailabilityBottomDialogFragment()
            // A freshly constructed fragment has no arguments, so this check always creates the
            // Bundle.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Stored under the class's full name, which is the same key onViewCreated reads back.
            fragment.arguments?.putParcelable(
                RideRequestParams::class.java.name,
                checkPairAvailabilityUI
            )
            return fragment
        }
    }






    /**
     * Only ride requests change the texts. For a CAR ride, the tier display name from the ride
     * state's summary fills the title. A missing ride view model or any other ride type leaves the
     * layout's texts as they are.
     */
    private fun updateDescriptionText() {
        if (availabilityUi.knownServiceTypes == KnownServiceTypes.RIDE) {
            when (rideViewModel?.getRideState()?.getRideType()) {
                RideType.BODA -> {
                    requireView().findViewById<TextView>(IdRes.titleText).text = getString(StringRes.bodaPairTitle)
                    requireView().findViewById<TextView>(IdRes.descriptionText).text = getString(StringRes.bodaPairDescription)
                }
                RideType.CAR -> {
                    val tier = rideViewModel?.getRideState()?.let { rideState ->
                        rideState.findSummaryByTier()?.tierData?.displayName
                    }

                    requireView().findViewById<TextView>(IdRes.titleText).text = getString(StringRes.carPairTitle, tier)
                    requireView().findViewById<TextView>(IdRes.descriptionText).text = getString(StringRes.carPairDescription)
                }
                else -> {}
            }

        }
    }

    private fun setupInputAndButtons() {
        // A driver number passed in the arguments is paired straight away
        availabilityUi.initSBNumber?.let { driverNumber ->
            val driverNumberInt = driverNumber
            // The sheet closes before pairing, and the rest of this setup still runs on the
            // closing sheet. This path uses the ride state whatever the service type, and does
            // nothing if the ride view model is missing.
            dismiss()
            rideViewModel?.getRideState()?.setPairedNumber(driverNumberInt)
        }
        requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).setOnFocusChangeListener { view, hasFocus ->
            onInputFocusChanged(view, hasFocus)
        }
        // Clears the input while it has focus
        requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).setDrawableClickListener(onEndClick = {
            if (requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).hasFocus()) {
                // Posted, so the text is cleared on a later pass of the main loop rather than
                // inside the drawable click handling.
                requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).post {
                    requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).setText("")
                }
            }
        })
        // The stream emits the current text on subscribe, so the button starts disabled for an
        // empty field, and each edit clears any shown error. Text is trimmed only in this stream,
        // so a field of spaces keeps the button off.
        requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).textChanges()
            .map { it.toString().trim() }
            .doOnNext { text ->
                requireView().findViewById<View>(IdRes.submitButtonLayout).findViewById<MaterialButton>(IdRes.primaryButton).isEnabled = !text.isNullOrBlank()
                requireView().findViewById<TextInputLayout>(IdRes.driverNumberInputLayout).error = null
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe()


        val submitView = requireView().findViewById<View>(IdRes.submitButtonLayout)
        submitView.findViewById<MaterialButton>(IdRes.primaryButton).text = context?.getString(StringRes.submitDriverNumber)
        requireView().findViewById<View>(IdRes.submitButtonLayout).findViewById<MaterialButton>(IdRes.primaryButton).setThrottledClickListener submit@{
            // Dropping focus first also removes the clear icon, through the focus listener set
            // above.
            requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).toggleKeyboard()
            requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).clearFocus()
            // Text that is not a whole number, such as digits too long for an Int, shows the driver
            // number error; blank text cannot reach here because the button is disabled then.
            val driverNumber = requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).text.toString().toIntOrNull()
            // For example, "007" gives 7, while " 12" with a leading space gives null here, even
            // though its trimmed text enabled the button.
            if (driverNumber == null) {
                requireView().findViewById<TextInputLayout>(IdRes.driverNumberInputLayout).error = getString(StringRes.driverNumberError)
                return@submit
            }
            // Service types other than RIDE and SEND only close the sheet; the number goes
            // nowhere.
            dismiss()
            when (availabilityUi.knownServiceTypes) {
                KnownServiceTypes.RIDE -> {
                    rideViewModel?.getRideState()?.setPairedNumber(driverNumber)
                }
                KnownServiceTypes.SEND -> {
                    sendViewModel?.showSearchingGartaRa(null, driverNumber)
                }
                else -> {}
            }
        }
        requireView().findViewById<LinearLayout>(IdRes.cancelButtonLayout).findViewById<View>(IdRes.buttonContainer).findViewById<MaterialButton>(IdRes.cancelButton).setThrottledClickListener {
            // Cancelled like a back press or an outside touch, so the listener hears of it.
            dialog?.cancel()
        }
    }
    private fun observeViewModels() {
        // Scoped to this dialog rather than the activity, unlike the ride and send view models.
        val factory = viewModelFactory.get()
        val pairViewModel =
            ViewModelProvider(this, factory)[PairingViewModel::class.java]
        // While loading, the input is disabled and the button is swapped for the progress bar.
        // Once loading ends, the button is re-enabled only if the field is non-blank.
        observeNonNull(pairViewModel.loadingLive) { loading: Boolean ->
            requireView().findViewById<View>(IdRes.submitButtonLayout).findViewById<MaterialButton>(IdRes.primaryButton).isEnabled = !loading && requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).text?.isNotBlank() == true
            requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).isEnabled = !loading
            requireView().findViewById<TextInputLayout>(IdRes.driverNumberInputLayout).isEnabled = !loading
            if (loading) {
                requireView().findViewById<View>(IdRes.submitButtonLayout).findViewById<MaterialButton>(IdRes.primaryButton).setGone()
                requireView().findViewById<ProgressBar>(IdRes.submitProgressBar).show()
            } else {
                requireView().findViewById<ProgressBar>(IdRes.submitProgressBar).setGone()
                requireView().findViewById<View>(IdRes.submitButtonLayout).findViewById<MaterialButton>(IdRes.primaryButton).show()
            }
        }
        // DriverNotFound is not shown as an error: it sends the pickup coordinates and the
        // failure's number to the listener and closes the sheet. Every other failure is shown in a
        // failure bottom sheet.
        observeNonNull(pairViewModel.failureLive) { failure: Failure ->
            when (failure) {
                is Failure.DriverNotFound -> {
                    val lat: Double = availabilityUi.pickUpLatitude
                    val lng: Double = availabilityUi.pickUpLongitude
                    notifySelection(lat, lng, failure.sbNumber)
                }
                else -> {
                    showBottomSheetFailure(failure)
                }
            }
        }

        // Observed with plain observe rather than observeNonNull, so null values reach the
        // handler, which ignores them.
        pairViewModel.pairingEnabledLiveData.observe(
            viewLifecycleOwner
        ) { isDestinationLatLngNull: Boolean? ->
            onPairingEnabledLiveDataChanged(
                isDestinationLatLngNull
            )
        }

        observeNonNull(pairViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(pairViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(pairViewModel.houstonLive, StartActivityOnEvent(this))

        // Stored in the field only after all observers are attached.
        this.pairViewModel = pairViewModel
    }

    /**
     * Order matters here. availabilityUi must be set, and the ride and send view models assigned,
     * before setupInputAndButtons and updateDescriptionText read them. Requesting focus last fires
     * the focus listener installed during setup, so the clear icon shows at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val error = (
            this::class.java.simpleName + " needs a " + RideRequestParams::class.java.simpleName + " to populate"
            )
        // newInstance always sets arguments, so this only fires for an instance created some other
        // way.
        if (arguments == null) {
            throw IOException(error)
        }
        availabilityUi = arguments?.getParcelable<Parcelable>(RideRequestParams::class.java.name) as RideRequestParams
        val rideFactory = viewModelFactory.get()

        // Without an activity, the ride and send view models stay null, and every step that uses
        // them through a safe call is skipped.
        activity?.let {
            val rideViewModel =
                ViewModelProvider(it, rideFactory)[RideViewModel::class.java]
            observeNonNull(rideViewModel.progressLive, StartWithToastNotifier(this))
            observeNonNull(rideViewModel.sessionExpiredLive, StartActivityNotifier(this))
            observeNonNull(rideViewModel.houstonLive, StartActivityOnUnit(this))
            this.rideViewModel = rideViewModel
        }

        val sendFactory = viewModelFactory.get()
        activity?.let {
            val sendViewModel =
                ViewModelProvider(it, sendFactory)[SendRideViewModel::class.java]
            observeNonNull(sendViewModel.progressLive, StartWithToastNotifier(this))
            observeNonNull(sendViewModel.sessionExpiredLive, StartActivityNotifier(this))
            observeNonNull(sendViewModel.houstonLive, StartActivityOnUnit(this))
            this.sendViewModel = sendViewModel
        }
        setupInputAndButtons()
        observeViewModels()
        updateDescriptionText()
        requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).requestFocus()
    }

    private fun onPairingEnabledLiveDataChanged(isDestinationLatLngNull: Boolean?) {
        // Any non-null value, true or false, shows the driver number error; null does nothing.
        if(isDestinationLatLngNull != null) {
            val submitInputLayout = requireView().findViewById<TextInputLayout>(IdRes.driverNumberInputLayout)
            submitInputLayout.error = getString(StringRes.driverNumberError)
        }

    }
    private fun onInputFocusChanged(view: View?, hasFocus: Boolean) {
        // Posted, so the icon changes after the focus change itself has finished.
        requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).post { updateInputHint(hasFocus, this) }
    }
    /**
     * The clear icon shows only while the field has focus, matching the click handler that clears
     * the text only when the field is focused.
     */
    private fun updateInputHint(hasFocus: Boolean, checkPairAvailabilityBottomDialogFragment: CheckPairAvailabilityBottomDialogFragment) {
        if (hasFocus) {
            checkPairAvailabilityBottomDialogFragment.requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).setDrawables(end = app.R.drawable.ic_clear to null)
        } else {
            checkPairAvailabilityBottomDialogFragment.requireView().findViewById<TextInputEditText>(IdRes.driverNumberInput).setDrawables(end = null to null)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
