/*
 * Reads the waiting timeout from the configuration repository once, when the view model is
 * created, and exposes it as LiveData<Long>. The read runs on the io scheduler, and the value is
 * set on the main thread. The subscription is registered through addDisposable. Errors are
 * dropped, so timeout then has no value.
 */
package mom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.repository.ConfigurationRepository2

class WaitingTimeoutViewModel(private val configurationRepository: ConfigurationRepository2) :
    BaseViewModel2() {
    private val mWaitingTimeOut = MutableLiveData<Long>()
    val timeout: LiveData<Long> = mWaitingTimeOut

    /**
     * Loading starts in init, so observers attached later still receive the latest value through
     * LiveData.
     */
    init {
        loadTimeout()
    }

    private fun loadTimeout() {
        addDisposable(configurationRepository.getConfiguration()
            .map(::toWaitingTimeout)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storeTimeout(this, it) }, ::ignoreError))
    }

    companion object {
        private fun toWaitingTimeout(configuration: Configuration) = configuration.momWaitingTimeoutMillSec
        private fun storeTimeout(viewModel: WaitingTimeoutViewModel, it: Int?) {
            // Assigning value directly depends on the observeOn main-thread hop above. The Int is
            // widened, so 30000 becomes 30000L.
            viewModel.mWaitingTimeOut.value = it!!.toLong()
        }
        private fun ignoreError(throwable: Throwable) {}
    }
}
