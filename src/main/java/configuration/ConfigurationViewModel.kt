/*
 * Fetches configuration links from the repository and publishes them through read-only LiveData
 * that is backed by a private mutable copy. A failure goes to handleFailure with a retry block
 * that runs the fetch again.
 */
package configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2 as BaseViewModel
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Links
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ConfigurationViewModel(private val repository: ConfigurationRepository2) : BaseViewModel() {

	private val linksInternal = MutableLiveData<Links>()
	val links: LiveData<Links> = linksInternal

	fun fetchLinks() {
		// Results are moved to the main thread because LiveData.value must be set there. addTo
		// ties the subscription to the base view model's disposables.
		repository.getLinks()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::onLinksLoaded, this::onLinksFailed)
			.addTo(disposables)
	}

	private fun onLinksLoaded(links: Links) {
		linksInternal.value = links
	}

	private fun onLinksFailed(throwable: Throwable) {
		handleFailure(throwable) {
			// Starts a whole new subscription; when it runs is up to handleFailure.
			fetchLinks()
		}
	}
}
