/*
 * Streams map zoom values from configuration on a new thread and drops each one equal to the
 * default distance in kilometres, so subscribers see only non-default values.
 */
package app.injection.services

import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.AppDistanceSetting
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ObserveDistanceSettingUseCase(private val configurationRepository: ConfigurationRepository2) {
    fun observe(params: Unit): Observable<Float> {
        return configurationRepository.observeMapZoom()
            .subscribeOn(Schedulers.newThread())
            .filter { it != AppDistanceSetting.default().distanceInKilometers }
    }
}
