/*
 * Loads the environments available for the LOCAL role and saves the one the user picks, publishing
 * both outcomes through LiveData. Each call wraps a suspending EnvironmentManager call in
 * rxSingle, runs it on the io scheduler and delivers the result on the main thread, where the
 * LiveData values are set directly. Each subscription joins the base class's disposables. Errors
 * are only printed, so a failed load or save leaves the LiveData as it was. clearSaveResult resets
 * saveResult to null, so an observer can tell a handled save from a new one.
 */
package app.itemlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.config.AppConfig
import app.config.ConfigMapper
import app.config2.SbEnvironment as AppEnvironment
import app.config2.SbEnvironments as AppEnvironments
import app.config2.UserRole
import core.EnvironmentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class SecretEnvironmentsViewModel(
    private val environmentManager: EnvironmentManager
): BaseViewModel2() {

    private val mutableEnvironments = MutableLiveData<List<AppConfig>?>()

    val environmentItems: LiveData<List<AppConfig>?> = mutableEnvironments

    private val mutableSaveResult = MutableLiveData<Unit?>()

    val saveResult: LiveData<Unit?> = mutableSaveResult

    /**
     * Converts each environment with a new ConfigMapper and keeps the order. An empty response
     * yields an empty list.
     */
    private fun mapToItems(response: AppEnvironments) : List<AppConfig> {
        return response.environments.map {
            ConfigMapper().toAppConfig(it)
        }
    }

    /**
     * Sets value rather than posting it, so this must run on the main thread, which the observeOn
     * in getEnvironments ensures.
     */
    private fun postEnvironments(list: List<AppConfig>?) {
        mutableEnvironments.value = list
    }

    private fun onSaveDone(result: Unit) {
        postSaveSuccess()
    }

    fun clearSaveResult() {
        mutableSaveResult.value = null
    }

    fun getEnvironments() {
        // Runs the suspending call as an Rx source
        rxSingle { environmentManager.getBaseUrls(UserRole.LOCAL) }
            .map(::mapToItems)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(this::postEnvironments)
            .subscribe({ }, { it.printStackTrace() })
            .addTo(disposables)
    }

    /**
     * Only environmentType is passed on. When it succeeds, saveResult emits Unit.
     */
    fun saveEnvironment(environment: AppEnvironment) {
        rxSingle { environmentManager.setEnvironment(environment.environmentType) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(this::onSaveDone)
            .subscribe({ }, { it.printStackTrace() })
            .addTo(disposables)
    }

    fun postSaveSuccess() {
        mutableSaveResult.value = Unit
    }
}
