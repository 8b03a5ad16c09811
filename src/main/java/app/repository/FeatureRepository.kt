/*
 * Streams whether a feature is on; the returned Flowable itself may be null.
 */
package app.repository

import com.gartara.domain.entity.configuration.FeatureName
import io.reactivex.Flowable

interface FeatureRepository {
    fun observeFeature(feature: FeatureName): Flowable<Boolean>?
}
