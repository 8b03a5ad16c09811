/*
 * Supplies a home screen with the device location, an availability flag and approved business
 * requests through LiveData. Construction acquires the realtime status manager, which onCleared
 * releases, subscribes the debounced refresh pipeline and the availability stream, then requests a
 * location. The first location request subscribes to the GPS stream directly; once a location has
 * been posted, later requests go through refreshTrigger, which debounces them and starts a fresh
 * GPS stream for each. All subscriptions are added to the shared disposables, and each failure
 * goes to handleFailure with a lambda that reissues the same call.
 */
package app.factories.wiring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.realtime.RealTimeStatusManager
import app.session.ApprovedBusinessRequests
import app.session.GetApprovalBusinessRequestsParams
import app.ui.factory.SendAvailabilityUseCase
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HomeViewModel(
    private val getLocationRefreshes: GpsLocationFetcher,
    private val isSendTutorialCompletedUseCase: SendAvailabilityUseCase,
    private val gartaRaRealtimeUpdatesService: RealTimeStatusManager,
    private val getApprovalBusinessRequestsUseCase: ApprovedBusinessRequests
) : BaseViewModel2() {
	
	/**
	 * Stays true until postLocation runs once; it picks the path in refreshLocation and sets the
	 * flag posted with each location.
	 */
	private var isFirstLocation = true
	
	private var mutableLocation = MutableLiveData<Pair<LatLng, Boolean>>()
	val location: LiveData<Pair<LatLng, Boolean>> = mutableLocation
	
	private var mutableTutorialCompleted = MutableLiveData<Boolean>()
	private val tutorialCompleted: LiveData<Boolean> = mutableTutorialCompleted
	
	/**
	 * Carries the takeJustOne argument of later refresh requests into the debounced pipeline.
	 */
	private var refreshTrigger: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
	
	private val mutableBusinessRequests = MutableLiveData<List<BusinessRequest>>()
	val businessRequests: LiveData<List<BusinessRequest>> = mutableBusinessRequests
	
	init {
		gartaRaRealtimeUpdatesService.acquire()
		// Must run before anything is emitted, because a PublishSubject does not replay values to
		// subscribers that arrive later.
		observeRefreshTrigger()
		observeTutorialCompleted()
		
		refreshLocation(false)
	}
	
	/**
	 * Completes after one location when the flag is true, otherwise after up to two updates.
	 */
	private fun locationStream(takeJustLastKnown: Boolean) = getLocationRefreshes.getLocation(LocationPriority.HIGH)
		.map { location: GpsLocation -> LatLng(location.latitude, location.longitude) }
		.take((if (takeJustLastKnown) 1 else 2).toLong())
	
	// The first request subscribes directly; later ones go through the debounced trigger.
	fun refreshLocation(takeJustOne: Boolean) {
		// Calls made before any location has been posted also take this direct path, so they
		// bypass the debounce.
		if (isFirstLocation) {
			subscribeLocation(locationStream(takeJustOne), takeJustOne)
		} else {
			refreshTrigger.onNext(takeJustOne)
		}
	}
	
	private fun observeRefreshTrigger() {
		var justOnce = false
		// Each triggered request handles its own error with the value it was triggered with, so
		// the debounced subscription stays active for later refreshes.
		subscribeLocation(refreshTrigger.debounce(100, TimeUnit.MILLISECONDS)
			.flatMap {
				justOnce = it
				locationStream(it)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnError { e -> onLocationFailed(it, e) }
					.onErrorResumeNext(Observable.empty<LatLng>())
			}, justOnce)
	}
	
	private fun subscribeLocation(observable: Observable<LatLng>, justOnce: Boolean) {
		// Switching to the main thread is required because postLocation uses setValue, which
		// LiveData only allows on the main thread.
		observable.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::onLocationReceived, { e -> onLocationFailed(justOnce, e) })
			.addTo(disposables)
	}
	
	private fun onLocationReceived(it: LatLng) {
		postLocation(it)
	}
	
	/**
	 * The retry goes through refreshLocation, so it subscribes directly or uses the trigger
	 * depending on whether a location was already posted.
	 */
	private fun onLocationFailed(justOnce: Boolean, it: Throwable) {
		handleFailure(it) {
			refreshLocation(justOnce)
		}
	}
	
	// The flag tells whether this location follows an earlier one.
	fun postLocation(latLng: LatLng) {
		// The first call posts (latLng, false) and clears the flag; every later call posts
		// (latLng, true).
		mutableLocation.setValue(Pair(latLng, !isFirstLocation))
		isFirstLocation = false
	}
	
	private fun observeTutorialCompleted() {
		isSendTutorialCompletedUseCase.isAvailable(Unit)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ mutableTutorialCompleted.setValue(it) }, this@HomeViewModel::onTutorialFailed)
			.addTo(disposables)
	}
	
	private fun onTutorialFailed(it: Throwable) {
		handleFailure(it) {
			observeTutorialCompleted()
		}
	}
	
	fun loadApprovalBusinessRequests() {
		// Results are handled in the doOn callbacks; the empty error consumer in subscribe stops
		// RxJava from sending the error to its global handler.
		getApprovalBusinessRequestsUseCase.getApprovedRequests(GetApprovalBusinessRequestsParams(RideType.BODA, true))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(this@HomeViewModel::onBusinessRequestsLoaded)
			.doOnError(this@HomeViewModel::onBusinessRequestsFailed)
			.subscribe({ }, { })
			.addTo(disposables)
	}
	
	fun clearBusinessRequests() {
		// Null marks a cleared state, distinct from a loaded result, which is never null because
		// the loader turns null into an empty list.
		mutableBusinessRequests.postValue(null)
	}
	
	private fun onBusinessRequestsLoaded(businessRequests: List<BusinessRequest>?) {
		setBusinessRequests(businessRequests.orEmpty())
	}
	
	private fun setBusinessRequests(requests: List<BusinessRequest>) {
		// postValue works from any thread; if several values are posted before the main thread
		// runs, observers may see only the last one.
		mutableBusinessRequests.postValue(requests)
	}
	
	private fun onBusinessRequestsFailed(throwable: Throwable) {
		handleFailure(throwable) {
			loadApprovalBusinessRequests()
		}
	}
	
	override fun onCleared() {
		gartaRaRealtimeUpdatesService.release()
		super.onCleared()
	}
	
}
