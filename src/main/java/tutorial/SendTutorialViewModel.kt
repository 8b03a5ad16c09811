/*
 * Records that the send tutorial is finished by running ClearSendUseCase, then tells the UI
 * through the tutorialCompleted LiveData.
 */
package tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.ui.factory.ClearSendUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

internal class SendTutorialViewModel(
    private val setSendTutorialAsCompletedUseCase: ClearSendUseCase
) : BaseViewModel2() {

    private val tutorialCompletedMutable = MutableLiveData<Unit>()

    val tutorialCompleted: LiveData<Unit> = tutorialCompletedMutable

    fun markTutorialCompleted() {
        setSendTutorialAsCompletedUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // setValue must run on the main thread, which the observeOn above ensures.
                tutorialCompletedMutable.setValue(Unit)
            }, {
                // The retry action given to handleFailure calls this method again and starts a
                // fresh subscription.
                handleFailure(it) {
                    markTutorialCompleted()
                }
            })
            .addTo(disposables)
    }
}
