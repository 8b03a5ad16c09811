/*
 * Exposes the repository's stream of on/off values for a feature name, failing when the repository
 * has no stream for it.
 */
package app.feature2

import app.repository.FeatureRepository
import com.gartara.domain.entity.configuration.FeatureName
import io.reactivex.Flowable

class FeatureAttentionUseCase(
    private val featuresRepository: FeatureRepository
) {

    operator fun invoke(params: FeatureName): Flowable<Boolean> {
        // A null stream throws right away from invoke, before anything subscribes, instead of
        // arriving as a Flowable error.
        return featuresRepository.observeFeature(params)
            ?: throw IllegalStateException("$params's attention is not configured")
    }
}
