/*
 * Extends BaseViewModel2 with LiveData for paged lists: failures and toggle flags are paired with
 * their page number, and pageLive carries page results. postFailure converts errors with
 * toFailure, so routing and the retry action still apply, but it skips the crash reporter and
 * failureLive.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.state.ViewState
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject

abstract class PaginatedViewModel<T : ViewState> : BaseViewModel2() {

    private var failureSource2 = MutableLiveData<Pair<Failure, Int>>()
    val failureLive2: LiveData<Pair<Failure, Int>> = failureSource2

    private var toggleSource = MutableLiveData<Pair<Boolean, Int>>()
    val toggleLive: LiveData<Pair<Boolean, Int>> = toggleSource

    protected var pageSource = MutableLiveData<Triple<PaginationObject<T>, Boolean, Boolean>>()
    val pageLive: MutableLiveData<Triple<PaginationObject<T>, Boolean, Boolean>> = pageSource

    protected fun postFailure(e: Throwable, page: Int, retryAction: () -> Unit) {
        val failure = toFailure(e, retryAction)
        failureSource2.value = failure to page
    }

    protected fun postToggle(enabled: Boolean, page: Int) {
        toggleSource.postValue(enabled to page)
    }
}
