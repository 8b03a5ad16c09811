/*
 * Publishes the device position as LiveData. Fetcher results become LatLng values, and each is
 * paired with a flag that is false only for the first position delivered. The first request, and
 * any made before a position arrives, subscribes directly. Later requests go through a subject
 * that debounces them by 100 ms and runs one location stream per request that gets through.
 * Failures go to handleFailure with a retry that repeats the refresh using the same flag.
 */
package app.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CurrentLocationViewModel(
  private val getLocationRefreshes: GpsLocationFetcher
) : BaseViewModel2() {

  private var locationState = MutableLiveData<Pair<LatLng, Boolean>>()
  val location: LiveData<Pair<LatLng, Boolean>> = locationState
  private var firstEmission = true
  /**
   * Caps the stream at one emission when only the last known position is wanted and at two
   * otherwise, so each request ends on its own.
   */
  private fun locationStream(takeJustLastKnown: Boolean): Observable<LatLng> =
    getLocationRefreshes.getLocation(LocationPriority.HIGH)
      .map { LatLng(it.latitude, it.longitude) }
      .take(if (takeJustLastKnown) 1 else 2)

  private var refreshTrigger = PublishSubject.create<Boolean>()

  init {
    init()
  }

  private fun init() {
    // This local is captured as false when subscribeLocation is called; errors of triggered
    // requests are handled inside flatMap with their own value, so the trigger stream stays open.
    var lastTakeLastValue = false
    subscribeLocation(
      refreshTrigger
        .debounce(100, TimeUnit.MILLISECONDS)
        .flatMap {
          lastTakeLastValue = it
          locationStream(it)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e -> onLocationError(it, e) }
            .onErrorResumeNext(Observable.empty<LatLng>())
        },
      lastTakeLastValue
    )
  }

  private fun subscribeLocation(
    observable: Observable<LatLng>,
    takeJustLastKnown: Boolean
  ) {
    observable
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        onLocation(it)
      }, {
        onLocationError(takeJustLastKnown, it)
      }).addTo(disposables)
  }

  private fun onLocation(latLng: LatLng) {
    // This is read before firstEmission is cleared, so the first position ever posted carries
    // false and every later one carries true.
    val fromUser = !firstEmission
    locationState.postValue(latLng to fromUser)
    firstEmission = false
  }

  private fun onLocationError(takeJustLastKnown: Boolean, e: Throwable) {
    handleFailure(e) {
      refresh(takeJustLastKnown)
    }
  }

  /**
   * Each call made before any position arrives opens its own subscription and skips the debounce.
   */
  fun refresh(takeJustLastKnown: Boolean) =
    if (firstEmission)
      subscribeLocation(
        locationStream(takeJustLastKnown),
        takeJustLastKnown
      )
    else
      refreshTrigger.onNext(takeJustLastKnown)
}
