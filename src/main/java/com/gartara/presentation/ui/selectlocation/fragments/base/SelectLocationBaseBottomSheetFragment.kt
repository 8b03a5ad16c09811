/*
 * Shared base for location-selection sheet fragments that all talk to one activity-scoped
 * DeliveryLocationViewModel. onViewCreated gets that model, subscribes to the subclass's
 * measureSheetHeight and forwards each emitted height to postCount, then connects three LiveData
 * streams to toast and activity-starting notifiers. The protected helpers let subclasses push city
 * choices, states, refreshes and picked places into the same model. They only have an effect after
 * onViewCreated has run on a fragment attached to an activity.
 */
package com.gartara.presentation.ui.selectlocation.fragments.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.delivery.DeliveryLocationViewModel
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.safeLet
import app.helpers.observeNonNull
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.place.Location
import com.gartara.presentation.ui.base.fragment.BaseFragment
import location.SelectLocationState
import location.SelectedPlace
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.io.IOException

abstract class SelectLocationBaseBottomSheetFragment : BaseFragment() {
    /**
     * Stays null until onViewCreated finds an activity; every helper below uses a safe call, so
     * calls made before then are silently dropped.
     */
    private var viewModel: DeliveryLocationViewModel? = null
    private var isDismissible = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldChangeStatusBarColor(): Boolean {
        // Returns the private flag, which starts false and is not changed anywhere in this class.
        return isDismissible
    }

    override fun onPause() {
        super.onPause()
        // The breadcrumb names the concrete subclass rather than this base class, so crash logs
        // show which sheet was paused or resumed.
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onPause")
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so sheets shown in the same activity share this instance and its
        // state.
        viewModel = activity?.let { activ ->
            ViewModelProvider(
                activ,
                viewModelFactory.get()
            ).get(DeliveryLocationViewModel::class.java)
                .apply {

                    // The height comes from the subclass's implementation, and the subscription is
                    // held in the inherited disposables container rather than in a field here.
                    measureSheetHeight()
                        .subscribe { height: Int ->
                            postCount(height)
                        }
                        .addTo(disposables)

                    this@SelectLocationBaseBottomSheetFragment.observeNonNull(
                        progressLive,
                        StartWithToastNotifier(this@SelectLocationBaseBottomSheetFragment)
                    )
                    this@SelectLocationBaseBottomSheetFragment.observeNonNull(
                        sessionExpiredLive,
                        StartActivityNotifier(this@SelectLocationBaseBottomSheetFragment)
                    )
                    this@SelectLocationBaseBottomSheetFragment.observeNonNull(
                        houstonLive,
                        StartActivityOnUnit(this@SelectLocationBaseBottomSheetFragment)
                    )
                }
        }
    }

    protected fun onItemSelected(index: Int) {
        viewModel?.setCityId(index)
    }

    protected fun sendEvent(event: SelectLocationState) {
        viewModel?.postState(event)
    }

    protected abstract fun measureSheetHeight(): Single<Int>

    protected fun dispatchClose() {
        viewModel?.triggerRefresh()
    }

    protected fun withViewModel(block: (DeliveryLocationViewModel) -> Unit) {
        viewModel?.let { block(it) }
    }

    protected fun submitLocation(
        placeId: String?,
        latitude: Double?,
        longitude: Double?,
        address: String?,
    ) {
        // latlng is built from latitude, longitude and address together, and is null whenever
        // safeLet does not run the block.
        val latlng = safeLet(latitude, longitude, address) { lat, lng, fullAddress ->
            Location(lat, lng, fullAddress)
        }
        val selectedPlace = SelectedPlace(placeId, latlng)

        // The check runs after SelectedPlace is built but before it is sent, so rejected input
        // never reaches loadFromResult; callers must handle the IOException.
        if (placeId == null && latlng == null) {
            throw IOException("placeId or Location must not be null")
        }

        viewModel?.loadFromResult(selectedPlace)
    }
}
