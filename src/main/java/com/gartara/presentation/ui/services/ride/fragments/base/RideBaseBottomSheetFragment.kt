/*
 * Base for ride bottom sheets. It lazily gets the RideViewModel scoped to the activity. On that
 * first access it feeds the subclass's heightObservable into setSelectedIndex and observes the
 * progress, session-expired and houstonLive streams. Subclasses supply the layout and the height
 * source, and the protected helpers pass selections, modes and sheet state on to the view model or
 * to its RideStateManager. Delayed work goes through doAfterDelay, which keeps only the latest
 * pending timer.
 */
package com.gartara.presentation.ui.services.ride.fragments.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.base.fragment.BaseFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.domain.ride.RideEndReason
import app.domain.ride.StopType
import app.booking.RidePlaceSelected
import app.factories.RideStateManager
import app.factories.RideViewModel
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.safeLet
import app.helpers.observeNonNull
import java.io.IOException
import java.util.concurrent.TimeUnit

abstract class RideBaseBottomSheetFragment : BaseFragment() {

    /**
     * Null when the fragment has no activity, and because lazy caches its result, that null is
     * never retried. The view model is shared across the activity, while these subscriptions go
     * into this fragment's disposables.
     */
    protected val viewModel: RideViewModel? by lazy {
        val factory = viewModelFactory.get()
        activity?.let {
            ViewModelProvider(it, factory).get(RideViewModel::class.java).apply {
                // The subclass's Single is built and subscribed at the first read of viewModel, so
                // it delivers at most one height.
                heightObservable.subscribe { height ->
                    setSelectedIndex(height)
                }.addTo(disposables)

                this@RideBaseBottomSheetFragment.observeNonNull(progressLive, StartWithToastNotifier(this@RideBaseBottomSheetFragment))
                this@RideBaseBottomSheetFragment.observeNonNull(sessionExpiredLive, StartActivityNotifier(this@RideBaseBottomSheetFragment))
                this@RideBaseBottomSheetFragment.observeNonNull(houstonLive, StartActivityOnUnit(this@RideBaseBottomSheetFragment))
            }
        }
    }

    protected val rideController: RideStateManager? by lazy { viewModel?.getRideState() }
    protected val controller: RideStateManager? get() = rideController

    protected abstract val heightObservable: Single<Int>

    abstract val layoutResId: Int

    override fun getLayoutId(): Int = layoutResId

    protected fun withViewModel(block: (RideViewModel) -> Unit) {
        viewModel?.let(block)
    }

    /**
     * A Location is used when safeLet builds one from latitude, longitude and address. Otherwise
     * the place is resolved from placeId through requestPlaceDetails.
     */
    protected fun placeSelected(
        placeId: String?,
        latitude: Double?,
        longitude: Double?,
        address: String?,
        isFrequentPlace: Boolean = false,
        singlePickUpDropOffScreen: Boolean = false,
        mode: StopType,
        sendEventAfterSuccess: Boolean = false
    ) {
        val location = safeLet(latitude, longitude, address) { lat: Double, lng: Double, addr: String -> Location(lat, lng, addr) }
        if (location != null) {
            viewModel?.handleLocations(RidePlaceSelected(location, isFrequentPlace), mode, singlePickUpDropOffScreen, sendEventAfterSuccess)
        } else {
            if (placeId == null) {
                // Callers must pass either a complete location or a placeId.
                throw IOException("placeId or Location must not be null")
            }
            viewModel?.requestPlaceDetails(placeId, mode, singlePickUpDropOffScreen, sendEventAfterSuccess)
        }
    }

    protected fun resetViewModel() {
        viewModel?.triggerRefresh()
    }

    protected fun hideLoading() {
        viewModel?.setRideLocked(false)
    }

    protected fun setNormalMode() {
        rideController?.setRouteMode(RideEndReason.NORMAL)
    }

    protected fun clearSelection() {
        rideController?.clearRide()
    }

    protected fun setSheetState(i: Int) {
        viewModel?.setTripCount(i)
    }

    /**
     * The calls are nested because doAfterDelay clears any pending timer, so scheduling the later
     * calls up front would cancel the earlier ones. Any other doAfterDelay call within these 500
     * ms drops the remaining repeats.
     */
    fun hideSheet() {
        setSheetState(3)
        doAfterDelay(250) {
            setSheetState(3)
            doAfterDelay(250) {
                setSheetState(3)
            }
        }
    }

    // Falls back to the ride passed in the arguments and closes the screen when neither is available.
    protected val rideType: RideType? by lazy {
        val type = rideController?.getRideType()
        val ride = arguments?.getParcelable<Service.Ride>(Service.Ride::class.java.name + "")
        if (type == null && ride == null) {
            activity?.finish()
        }
        // The controller's type takes precedence over the type in the arguments. If both are
        // missing, null is returned after finish() is requested.
        type ?: ride?.type
    }

    // Reads the item stored in the arguments under its class name (the key newInstance writes).
    protected inline fun <reified T : Parcelable> mapByClass(): T =
        requireArguments().getParcelable<T>(T::class.java.name)!!

    // Holds the pending delayed action; cleared before a new one is scheduled.
    private val disposables2 = CompositeDisposable().apply {
        // Nesting this composite in disposables means pending delayed actions are disposed along
        // with the fragment's other subscriptions.
        addTo(disposables)
    }

    private var isBlocking = false

    /**
     * Runs action on the main thread after delay milliseconds (50 by default), and a new call
     * cancels any action still waiting.
     */
    fun doAfterDelay(delay: Long = 50, action: () -> Unit) {
        disposables2.clear()
        Single.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
            action()
        }.subscribe().addTo(disposables2)
    }

    override fun shouldChangeStatusBarColor(): Boolean = isBlocking

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Crashlytics attaches these breadcrumbs, which carry the concrete subclass name, to later
        // crash reports.
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onPause")
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
