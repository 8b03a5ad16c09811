/*
 * Marks the ride tutorial as done for the stored ride type and signals this through completed.
 * markTutorialCompleted runs SetRideTypeUseCase with the type given to setRideType; with no type
 * it completes at once, so completed still fires. Failures go to handleFailure, whose retry calls
 * the method again.
 */
package ride.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.SetRideTypeUseCase
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class RideTutorialViewModel(
    private val setRideTutorialAsCompletedUseCase: SetRideTypeUseCase,
) : BaseViewModel2() {

    private val completedData = MutableLiveData<Unit>()
    val completed: LiveData<Unit> = completedData

    private var rideType: RideType? = null

    fun markTutorialCompleted() {
        (rideType?.let { setRideTutorialAsCompletedUseCase.execute(it) } ?: Completable.complete())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { completedData.value = Unit },
                { err -> handleFailure(err) { markTutorialCompleted() } }
            )
            .addTo(disposables)
    }

    /**
     * Must be called before markTutorialCompleted for the use case to run; null makes completion
     * skip it.
     */
    fun setRideType(rideType: RideType?) {
        this.rideType = rideType
    }
}
