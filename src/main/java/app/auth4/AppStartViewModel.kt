/*
 * Runs the app start work for a screen through Rx use cases, delivering results on the main thread
 * and adding every subscription to the inherited disposables. Credential migration, old token
 * invalidation and auth state lookup run as one chain whose result lands in authState.
 * invalidateOldToken logs out first and, on success, starts that same migration chain. The
 * previous app version is loaded into version and can be saved back. Both withdraw status updates
 * only forward their input to a use case and discard the outcome.
 */
package app.auth4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.GetAuthStateUseCase
import app.auth2.LogoutParams
import app.auth2.LogoutUseCase2
import app.auth2.MigrateCredentialsUseCase2
import app.base.BaseViewModel2
import app.factory2.ConfigUpdater
import app.factory2.ConfigValueLoader
import app.params.MobileMoneyStatusUseCase
import app.params.ProcessPaymentUseCase
import app.user.InvalidateOldTokenUseCase
import com.gartara.auth_api.domain.AuthState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 *
 * [migrateCredentials] posts the auth state on success.
 *
 * On failure the error is passed to [handleFailure] with [migrateCredentials] as the retry.
 */
internal class AppStartViewModel(
        private val migrateCredentialsUseCase: MigrateCredentialsUseCase2,
        private val invalidateOldTokenUseCase: InvalidateOldTokenUseCase,
        private val getAuthStateUseCase: GetAuthStateUseCase,
        private val getPreviousAppVersionUseCase: ConfigValueLoader,
        private val saveAppVersionUseCase: ConfigUpdater,
        private val handleWithdrawStatusUseCase: ProcessPaymentUseCase,
        private val handleMobileMoneyWithdrawStatusUseCase: MobileMoneyStatusUseCase
) : BaseViewModel2() {

    /**
     * Written only through postAuthState; observers read the read-only authState view.
     */
    private val mutableAuthState = MutableLiveData<AuthState>()
    val authState: LiveData<AuthState> = mutableAuthState

    private val mutableVersion = MutableLiveData<Int>()
    val version: LiveData<Int> = mutableVersion

    /**
     * Each andThen step starts only after the previous one completes, so the auth state is read
     * after migration and token invalidation; an error in any step skips the rest and goes to
     * onMigrateFailed. The chain is subscribed on the io scheduler and its result is delivered on
     * the main thread.
     */
    fun migrateCredentials() {
        migrateCredentialsUseCase.execute(Unit)
                .subscribeOn(Schedulers.io())
                .andThen(invalidateOldTokenUseCase())
                .andThen(getAuthStateUseCase.getAuthState(Unit))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postAuthState(it) }, { onMigrateFailed(it) })
                .addTo(disposables)
    }

    /**
     * The retry lambda re-runs the whole chain, starting again from migration.
     */
    private fun onMigrateFailed(e: Throwable) {
        handleFailure(e) { migrateCredentials() }
    }

    private fun postAuthState(state: AuthState) {
        mutableAuthState.postValue(state)
    }

    /**
     * There is no subscribeOn here, so the load runs wherever the loader schedules it; errors
     * reach an empty handler and leave version unchanged.
     */
    fun loadPreviousVersion() {
        getPreviousAppVersionUseCase.load(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postPreviousVersion(it) }, { onPreviousVersionError(it) })
                .addTo(disposables)
    }

    /**
     * A null from the loader is posted unchanged, so observers of version may receive null.
     */
    private fun postPreviousVersion(integer: Int?) {
        mutableVersion.postValue(integer)
    }

    private fun onPreviousVersionError(th: Throwable) {

    }

    /**
     * Both outcome handlers are empty, so the result of the status change is not reported to the
     * UI.
     */
    fun updateMobileMoneyWithdraw(isEnabled: Boolean) {
        handleMobileMoneyWithdrawStatusUseCase.execute(MobileMoneyStatusUseCase.Params(isEnabled))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onWithdrawSuccess() }, { onWithdrawError(it) })
                .addTo(disposables)
    }

    private fun onWithdrawSuccess() = Unit
    private fun onWithdrawError(th: Throwable) = Unit

    /**
     * The status string goes to the use case as-is, and both handlers discard the outcome.
     */
    fun updateWithdrawStatus(status: String){
        handleWithdrawStatusUseCase.execute(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onMobileMoneyWithdrawSuccess() }, { onMobileMoneyWithdrawError(it) })
                .addTo(disposables)
    }

    private fun onMobileMoneyWithdrawSuccess() = Unit
    private fun onMobileMoneyWithdrawError(th: Throwable) = Unit

    /**
     * The logout use case comes from the inherited logoutUseCaseProvider and is cast to
     * LogoutUseCase2; a success continues with migrateCredentials.
     */
    fun invalidateOldToken() {
        (logoutUseCaseProvider.get() as LogoutUseCase2).invoke(LogoutParams(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onInvalidateSuccess() }, { onInvalidateError(it) })
                .addTo(disposables)
    }

    private fun onInvalidateSuccess() {
        migrateCredentials()
    }

    /**
     * Unlike onMigrateFailed, the action passed to handleFailure here is logout rather than a
     * retry of the invalidation.
     */
    private fun onInvalidateError(th: Throwable) {
        handleFailure(th) { logout() }
    }

    /**
     * Without observeOn, the empty callbacks run on whatever thread the save completes on.
     */
    fun saveAppVersion(version: Int) {
        saveAppVersionUseCase.save(version)
                .subscribe({ onSaveVersionSuccess() }, { onSaveVersionError(it) })
                .addTo(disposables)
    }

    private fun onSaveVersionSuccess() {

    }

    private fun onSaveVersionError(th: Throwable) {

    }

}
