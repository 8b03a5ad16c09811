/*
 * Supplies the food delivery location as a stream and prefers the stored one. When the repository
 * has none, one high-priority GPS fix is reverse-geocoded and saved as the delivery location, and
 * then the repository stream is observed again. Any other error is passed on unchanged.
 */
package di.core

import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.repository.FoodRepository
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class FoodDeliveryLocationTracker constructor(
  private val foodRepository: FoodRepository,
  private val setFoodDeliveryLocationUseCase: SetFoodDeliveryLocationUseCase,
  private val getLocationRefreshesUseCase: GpsLocationFetcher,
  private val getLocationFromLatLngUseCase: GetLocationUseCase
) {

    /**
     * The geocoded location only starts the switch; what is emitted comes from observing the
     * repository again.
     */
    fun observeLocation(): Observable<Location> = getCurrentGpsLocation().flatMapObservable { foodLocation ->
        loadFoodLocation(foodLocation)
    }.subscribeOn(Schedulers.newThread())

  fun execute(input: Unit): Observable<Location> =
    foodRepository.observeDeliveryLocation().onErrorResumeNext(Function<Throwable, Observable<Location>> {
      // Without a stored delivery location, fall back to the current GPS position
      if (it is Failure.NotInDatabase) {
        observeLocation()
      } else {
          Observable.error(it)
      }
    }).subscribeOn(Schedulers.newThread())

    /**
     * take(1).singleOrError() keeps the first fix; a GPS stream that completes empty fails with
     * NoSuchElementException.
     */
    fun getCurrentGpsLocation(): Single<Location> {
        return getLocationRefreshesUseCase.getLocation(LocationPriority.HIGH).take(1).singleOrError()
            .flatMap {
                locateFromGps(it)
            }.flatMap {
                setDeliveryLocation(it)
            }
    }

    private fun locateFromGps(it: GpsLocation): Single<Location> =
        getLocationFromLatLngUseCase.getLocation(GetLocationFromLatLngParams(it.latitude, it.longitude))

    /**
     * Emits the same location once the save completes, so the chain goes on only after it is
     * stored.
     */
    private fun setDeliveryLocation(it: Location): Single<Location> =
        setFoodDeliveryLocationUseCase.build(locationParam(it)).toSingle { it }

    private fun loadFoodLocation(it: Location) = foodRepository.observeDeliveryLocation()
}
