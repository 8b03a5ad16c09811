/*
 * Holds the realtime status manager for the view model's lifetime and publishes whether the food
 * tutorial should be bypassed. The manager is acquired in init and released in onCleared, before
 * the base cleanup.
 */
package app.food.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.realtime.RealTimeStatusManager
import di.core.AlwaysTrueUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class FoodTutorialViewModel(
    private val byPassFoodTutorialUseCase: AlwaysTrueUseCase,
    private val gartaRaRealtimeUpdatesService: RealTimeStatusManager
) : BaseViewModel2() {

    private var mutableTutorialBypassed = MutableLiveData<Boolean>()
    val tutorialBypassed: LiveData<Boolean> = mutableTutorialBypassed

    init {
        gartaRaRealtimeUpdatesService.acquire()
        observeBypass()
    }

    /**
     * Each failure hands handleFailure a retry that subscribes again.
     */
    private fun observeBypass() {
        byPassFoodTutorialUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableTutorialBypassed.value = it },
                { handleFailure(it) { observeBypass() } }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        gartaRaRealtimeUpdatesService.release()
        super.onCleared()
    }
}
