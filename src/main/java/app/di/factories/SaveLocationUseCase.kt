/*
 * Asks the ride repository whether a location is available, taking the location wrapped in a
 * Params object.
 */
package app.di.factories

import app.repository.RideRepository
import com.gartara.domain.entity.place.Location
import io.reactivex.Single

class SaveLocationUseCase(private val repository: RideRepository) {

    fun execute(params: Params): Single<Unit> =
        repository.checkLocationAvailability(params.location)

    data class Params(val location: Location)
}
