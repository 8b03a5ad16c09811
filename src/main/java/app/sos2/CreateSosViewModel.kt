/*
 * Sends an SOS request for a request code and publishes the returned status string through
 * sosResult. The request is subscribed on the io scheduler and observed on the main thread, with
 * the loading flag around it. Errors are printed and passed to handleFailure with a lambda that
 * resends the same code.
 */
package app.sos2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking2.CreateSosUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CreateSosViewModel(
    private val createSOSUseCase: CreateSosUseCase
) : BaseViewModel2() {

    private val mutableSosResult = MutableLiveData<String>()
    val sosResult : LiveData<String> = mutableSosResult

    fun requestSos(requestCode: String) {
        val createSosParams = CreateSosUseCase.CreateSOSUseCaseParam(requestCode)
        createSOSUseCase.execute(createSosParams)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::onSosRequestStarted)
            .doAfterTerminate(this::onSosRequestFinished)
            .subscribe(this::postSosResult) { sosError -> onSosRequestError(requestCode, sosError) }
            .addTo(disposables)
    }

    private fun onSosRequestStarted(disposable: Disposable) {
        setLoading(true)
    }

    private fun onSosRequestFinished() {
        setLoading(false)
    }

    private fun postSosResult(sosStatus: String) {
        // postValue queues the value for the main thread and works from any thread, even though
        // results already arrive there.
        mutableSosResult.postValue(sosStatus)
    }

    private fun onSosRequestError(requestCode: String, error: Throwable) {
        error.printStackTrace()
        handleFailure(error) { requestSos(requestCode) }
    }
}
