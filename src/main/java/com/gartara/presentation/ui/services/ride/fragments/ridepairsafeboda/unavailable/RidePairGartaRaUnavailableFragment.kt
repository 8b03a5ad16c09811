/*
 * Shows a bottom sheet saying a paired ride is unavailable, and lets the user confirm or go back.
 * newInstance stores the vehicle subtype, a number and a mightBeCancelled flag as arguments.
 * onViewCreated reads them back, then sets up the view models, binds text and icon, and wires the
 * buttons, in that order. A fragment-scoped RideStatusViewModel and the activity-scoped
 * MainViewModel drive the loading state, failures and navigation events. heightObservable emits
 * the sheet container's height once layout gives it a non-zero value.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.unavailable

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import app.R
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.showFailure
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_ride_pair_gartara_unavailable.*
import logging.Logger2 as Logger
import app.main.MainViewModel
import app.booking.RideState
import app.di.presenters.RideStatusViewModel

class RidePairGartaRaUnavailableFragment : RideBaseBottomSheetFragment() {

    /**
     * Assigned only in setupViewModels, so reading it before onViewCreated has run throws.
     */
    private lateinit var statusViewModel: RideStatusViewModel
    /**
     * Stays null when the fragment has no activity at setup time.
     */
    private var activityViewModel: MainViewModel? = null
    override val layoutResId = R.layout.fragment_ride_pair_gartara_unavailable
    override val screenNameForAnalytics = ""

    /**
     * Read once on first access, so later ride state changes are not seen; null when the state is
     * not a CancellableRideCard.
     */
    private val viewState: RideState.CancellableRideCard? by lazy {
        viewModel?.getRideState()?.getState()?.value as? RideState.CancellableRideCard
    }

    /**
     * Picks the title, subtitle and icon by rideType; any other type leaves the layout's defaults
     * in place.
     */
    private fun bindContent(mightBeCancelled: Boolean, vehicleSubtype: String) {
        when (rideType) {
            RideType.BODA -> {
                // The flag only chooses between the two title strings; the subtitle is the same
                // either way.
                titleText.text = if (mightBeCancelled) getString(R.string.boda_unavailable_title_cancelled) else getString(R.string.boda_unavailable_title)
                subtitleText.text = getString(R.string.boda_unavailable_subtitle)
                iconImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_boda))
            }
            RideType.CAR -> {
                // Tier name with its first letter capitalised
                val tierMapping: String = (activityViewModel?.rideTripViewModel?.tierVehicleMappingsLive?.value
                    ?: listOf()).getTierMapping(
                    rideType!!.vehicleType,
                    vehicleSubtype,
                    KnownServiceTypes.RIDE
                ).let {
                    // An empty mapping is returned as is, because indexing its first character
                    // would throw.
                    if (it.isNotEmpty()) {
                        it.replaceRange(
                            0,
                            1,
                            if (it[0].isLowerCase()) {
                                // For example, "comfort" becomes "Comfort", using the device's
                                // default locale.
                                it[0].titlecase(Locale.getDefault())
                            } else it[0].toString()
                        )
                    } else {
                        it
                    }
                }
                // Only the comfort subtype, matched case-insensitively, gets the tier name plus a
                // trailing space as a prefix. For example, "Comfort " is placed into both format
                // strings, while other subtypes insert an empty string.
                val tierModifier = if (vehicleSubtype.equals(
                        TierType.CAR_COMFORT.vehicleSubtype,
                        ignoreCase = true
                    )
                ) {
                    "$tierMapping "
                } else ""

                titleText.text = getString(R.string.car_unavailable_title, tierModifier)
                // Uppercasing happens after formatting, so the inserted tier name is uppercased
                // too.
                subtitleText.text = getString(R.string.car_unavailable_subtitle, tierModifier).uppercase()
                iconImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_car))
            }
            else -> Unit
        }
    }

    private fun setupViewModels() {
        statusViewModel = ViewModelProvider(this, viewModelFactory.get())[RideStatusViewModel::class.java]

        statusViewModel.apply {
            observeNonNull(loadingLive) {
                if (it) {
                    // While loading, the action bar is made invisible, so it keeps its space while
                    // the progress bar shows. When loading ends, the progress bar is removed from
                    // layout.
                    progressBar.show()
                    actionBar.setInvisible()
                } else {
                    progressBar.setGone()
                    actionBar.show()
                }
            }
            observeNonNull(failureLive) { failure ->
                if (failure is Failure.DriverNotFound) {
                    // Do nothing.
                    return@observeNonNull
                }
                showFailure(failure)
            }
            // Progress, session-expiry and houston events are observed on both view models.
            // Launcher-style handlers are used for this view model and notifier-style ones for the
            // activity's.
            observeNonNull(progressLive, StartWithToastLauncher(this@RidePairGartaRaUnavailableFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@RidePairGartaRaUnavailableFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@RidePairGartaRaUnavailableFragment))
        }
        val activityViewModelFactory = viewModelFactory.get()
        // Scoped to the activity, so this instance is shared with the activity and its other
        // fragments.
        activityViewModel = activity?.let {
            ViewModelProvider(
                it,
                activityViewModelFactory
            )[MainViewModel::class.java]
        }
        activityViewModel?.apply {
            observeNonNull(progressLive, StartWithToastNotifier(this@RidePairGartaRaUnavailableFragment))
            observeNonNull(sessionExpiredLive, StartActivityNotifier(this@RidePairGartaRaUnavailableFragment))
            observeNonNull(houstonLive, StartActivityOnUnit(this@RidePairGartaRaUnavailableFragment))
        }
    }

    private fun setupButtons(sbNumber: Int) {
        val buttons: View = actionBar
        buttons.findViewById<MaterialButton>(R.id.primaryButton).text = context?.getString(R.string.ok)
        // The button text is set to OK. A throttled click stores sbNumber as the paired number on
        // the ride state.
        actionBar.findViewById<MaterialButton>(R.id.primaryButton).setThrottledClickListener {
            viewModel?.getRideState()?.setPairedNumber(sbNumber)
        }
        secondaryContainer.findViewById<MaterialButton>(R.id.secondaryButton).setThrottledClickListener {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or any missing key throws IOException, which aborts view creation.
        val args = arguments ?: throw IOException("PairGartaRaUnavailableFragment needs a mightBeCancelled to populate")
        // The keys are the boxed class names used by newInstance, so the two must change together.
        val mightBeCancelled = args.getSerializable(Boolean::class.javaObjectType.name) as Boolean?
            ?: throw IOException("PairGartaRaUnavailableFragment needs a mightBeCancelled to populate")
        val vtype = args.getSerializable(String::class.java.name) as String?
            ?: throw IOException("${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate")
        val sbNumber = args.getSerializable(Int::class.javaObjectType.name) as Int?
            ?: throw IOException("${javaClass.simpleName} needs a ${Int::class.javaObjectType.simpleName} to populate")
        // Must run before bindContent, which reads activityViewModel for the tier mappings.
        setupViewModels()
        bindContent(mightBeCancelled, vtype)
        setupButtons(sbNumber)
    }

    companion object {
        fun newInstance(vehicleSubtype: String, sbNumber: Int, mightBeCancelled: Boolean): RidePairGartaRaUnavailableFragment {
            val fragment = RidePairGartaRaUnavailableFragment()
            // A new fragment has null arguments, so the first check creates the bundle; the later
            // checks find it already set.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Each value is keyed by its type's class name, so only one value of each type can be
            // stored.
            fragment.arguments?.putSerializable(String::class.java.name, vehicleSubtype)
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(Int::class.javaObjectType.name, sbNumber)
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(Boolean::class.javaObjectType.name, mightBeCancelled)
            return fragment
        }
    }

    /**
     * The listener fires on every layout pass until the height is non-zero. It then removes itself
     * before calling onSuccess, so the emitter receives exactly one value.
     */
    private fun observeBottomSheetHeight(b: RidePairGartaRaUnavailableFragment, e: SingleEmitter<Int>) {
        b.bottomSheetContainer
            .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val bottomSheetHeight = b.bottomSheetContainer.height
                    Logger.log("calculateBottomSheetHeight $bottomSheetHeight")
                    if (bottomSheetHeight != 0) {
                        b.bottomSheetContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        e.onSuccess(bottomSheetHeight)
                    }
                }
            })
    }

    /**
     * Each subscription creates a new Single, which registers its own layout listener on the
     * container.
     */
    override val heightObservable: Single<Int>
        get() = Single.create { e -> observeBottomSheetHeight(this, e) }
}
