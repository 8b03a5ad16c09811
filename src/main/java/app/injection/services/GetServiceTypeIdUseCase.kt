/*
 * Turns a known service type into its numeric service id, using the configured features that are
 * service features.
 */
package app.injection.services

import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Feature
import io.reactivex.Single

class GetServiceTypeIdUseCase(private val configurationRepository: ConfigurationRepository2) {
    fun execute(params: GetServiceTypeIdParams): Single<Int> {
        return configurationRepository.getFeatures2()
            .map { features -> features.filterIsInstance<Feature.ServiceFeature>() }
            .map { serviceFeatures ->
                serviceFeatures.first { feature ->
                    feature.getServiceFeatureFromKnownServiceType(params.knownServiceTypes)
                }.serviceId
            }
    }
}
