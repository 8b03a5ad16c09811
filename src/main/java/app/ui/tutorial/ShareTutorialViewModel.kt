/*
 * Loads, on creation, whether the share tutorial is completed and publishes the answer on the main
 * thread through shareTutorialCompleted. A failure goes to handleFailure with a retry that repeats
 * the load. The subscription is added to disposables.
 */
package app.ui.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2 as BaseViewModel
import app.di.providers3.GetShareEnabledUseCase
import app.repository.ConfigurationRepository2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ShareTutorialViewModel(
        private val isShareTutorialCompletedUseCase: GetShareEnabledUseCase,
        configurationRepository: ConfigurationRepository2
) : BaseViewModel() {

    private var mutableShareTutorialCompleted = MutableLiveData<Boolean>()
    val shareTutorialCompleted: LiveData<Boolean> = mutableShareTutorialCompleted

    init {
        loadTutorialCompleted()
        // The repository is a plain constructor parameter, not a property, so it is only reachable
        // here during init.
        loadCountry(configurationRepository)
    }

    private fun loadTutorialCompleted() {
        isShareTutorialCompletedUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { tutorialCompleted -> mutableShareTutorialCompleted.setValue(tutorialCompleted) },
                        { e -> handleFailure(e) { loadTutorialCompleted() } }
                )
                .addTo(disposables)
    }
}
