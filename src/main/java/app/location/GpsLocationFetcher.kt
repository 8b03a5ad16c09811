/*
 * Checks Google Play Services first and only then streams GPS locations for the requested
 * priority. The stream switches to a Failure.LocationTimeout error when 45 seconds pass without a
 * location.
 */
package app.location

import app.di.provider.GooglePlayServicesUseCase
import app.repository.GpsRepository
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.base.Failure
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GpsLocationFetcher(
    private val checkGooglePlayServices: GooglePlayServicesUseCase,
    private val locationProvider: GpsRepository
) {

    fun getLocation(params: LocationPriority): Observable<GpsLocation> {
        return checkGooglePlayServices.buildUseCaseObservable(Unit)
            .subscribeOn(Schedulers.newThread())
            .andThen(locationProvider.observeGpsLocation(params))
            .timeout(45, TimeUnit.SECONDS, Observable.error(Failure.LocationTimeout))
    }

}
