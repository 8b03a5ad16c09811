/*
 * Loads the feature configuration once, when the model is built. It keeps only enabled AIRTIME and
 * PAY_DATA features that are shown on HOME_ITEMS. It orders them by their HOME_ITEMS priority and
 * publishes the result through features. A failed load goes to handleFailure, which is given a
 * retry that starts the load again.
 */
package airtime.di3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class FeatureListViewModel(private val configurationRepository: ConfigurationRepository2): BaseViewModel2() {

    private val homeFeatureNames = listOf(FeatureName.AIRTIME, FeatureName.PAY_DATA)

    private val featuresSource = MutableLiveData<List<Feature>>()
    val features: LiveData<List<Feature>> = featuresSource

    init {
        loadFeatures()
    }

    /**
     * Results are moved to the main thread because publishHomeFeatures uses LiveData.setValue,
     * which must run there; the subscription joins disposables so it ends with the model.
     */
    private fun loadFeatures() {
        configurationRepository.getFeatures2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::publishHomeFeatures, ::handleLoadError)
            .addTo(disposables)
    }

    /**
     * The filter ensures each remaining feature has a HOME_ITEMS entry, and the sort uses that
     * entry's priority with compareValues, which puts nulls first. For example, priorities 2 and 1
     * publish as the 1 feature and then the 2 feature.
     */
    private fun publishHomeFeatures(features: List<Feature>) {
        features
            .filter { feature ->
                homeFeatureNames.contains(feature.featureName) &&
                        feature.showIn.any { it.screen == Feature.ShowIn.Screen.HOME_ITEMS }
                        && feature.enabled
            }.sortedWith(Comparator { a, b ->
                compareValues(
                    a.showIn.firstOrNull { it.screen == Feature.ShowIn.Screen.HOME_ITEMS }?.priority,
                    b.showIn.firstOrNull { it.screen == Feature.ShowIn.Screen.HOME_ITEMS }?.priority
                )
            })
            .let(featuresSource::setValue)
    }

    /**
     * Each retry subscribes anew and adds a new disposable to the same container.
     */
    private fun handleLoadError(throwable: Throwable) {
        handleFailure(throwable) {
            loadFeatures()
        }
    }
}
