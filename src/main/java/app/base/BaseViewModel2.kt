/*
 * Base view model that turns Rx results into LiveData for the screen: failures, loading and
 * progress flags, session expiry, a houston signal, a country/city value and one-shot messages.
 * Every subscription goes into the shared disposables bag, which onCleared disposes. Errors flow
 * through handleFailure or reportFailure. The throwable is converted by toFailure or
 * toDenariusFailure, routeFailure fires side effects such as session expiry, and the crash
 * reporter receives it. failureLive then publishes it unless that method filters the kind out. The
 * lateinit collaborators must be assigned before any method reading them runs, and session
 * monitoring only starts through attachSession.
 */
package app.base

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import legacy.DepositStatusEvent
import app.auth2.LogoutParams
import app.auth2.LogoutUseCase2
import app.auth2.PasswordBasedAuthUseCase
import app.R.string as StringRes
import app.notification.NotificationSettings
import app.repository.ConfigurationRepository2
import app.user.ObserveSessionStateUseCase2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.PasswordBasedTokenGenerationFailure
import com.gartara.auth_api.domain.SessionState
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.extensions.getFailureMessage
import error.MessageException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import dagger.Lazy
import topup3.TopUpHolder

abstract class BaseViewModel2 : ViewModel() {

    /**
     * Dagger Lazy: get() creates the dependency on first use and returns that same instance
     * afterwards.
     */
    lateinit var resourcesProvider: Lazy<Resources>
    lateinit var logoutUseCaseProvider: Lazy<LogoutUseCase2>
    lateinit var preferences: TopUpHolder
    lateinit var crashReporterProvider: Lazy<NotificationSettings>
    /**
     * Assigning this field alone observes nothing; attachSession assigns it and subscribes.
     */
    lateinit var sessionMonitor: ObserveSessionStateUseCase2
    lateinit var searchUseCase: PasswordBasedAuthUseCase

    /**
     * Written with setValue by handleFailure, reportFailure and routeFailure, so those must run on
     * the main thread.
     */
    private var failureSource = MutableLiveData<Failure>()
    val failureLive: LiveData<Failure> = failureSource

    private var loadingSource = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingSource

    private var progressSource = MutableLiveData<Boolean>()
    /**
     * A repeated value is dropped: two forced logouts in a row reach observers only once with
     * true.
     */
    val progressLive: LiveData<Boolean> = progressSource.distinctUntilChanged()

    /**
     * Only ever posted true, by expireSession.
     */
    private var sessionExpiredSource = MutableLiveData<Boolean>()
    val sessionExpiredLive: LiveData<Boolean> = sessionExpiredSource

    private var houstonSource = MutableLiveData<Unit>()
    val houstonLive: LiveData<Unit> = houstonSource

    private var appStateSource = MutableLiveData<DepositStatusEvent>()
    private val appStateLive: LiveData<DepositStatusEvent> = appStateSource

    private val countryCitySource = MutableLiveData<CountryCity>()
    val countryCityLive: LiveData<CountryCity> = countryCitySource

    protected val disposables = CompositeDisposable()

    private val messageSource = MutableLiveData<String>()

    /** One-shot messages for the user, shown by the screen (e.g. MessageObserver). */
    fun messageEvents(): LiveData<String> = messageSource

    /** postValue, so it can be called from any thread. */
    protected fun postMessage(message: String) {
        messageSource.postValue(message)
    }

    /**
     * Each call adds another subscription, so calling it twice handles every session state twice
     * until onCleared.
     */
    fun attachSession(h: ObserveSessionStateUseCase2) {
        sessionMonitor = h
        observeSession()
    }

    /**
     * On error the retry re-runs loadCountry with the same repository.
     */
    protected fun loadCountry(c: ConfigurationRepository2) {
        c.getCountryCity()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { countryCitySource.value = it },
                { handleFailure(it) { loadCountry(c) } }
            )
            .addTo(disposables)
    }

    /**
     * Uses setValue, so call it on the main thread; isLoading's setter delegates here and is
     * renamed on the JVM so it does not clash with this method.
     */
    protected fun setLoading(loading: Boolean) {
        loadingSource.value = loading
    }

    /** The loading flag loadingLive shows; setting it is setLoading. */
    @set:JvmName("setIsLoading")
    protected var isLoading: Boolean
        get() = loadingSource.value == true
        set(value) = setLoading(value)

    /**
     * On success with notifyProgress, progressLive receives forceLogout: logout(true) posts true
     * and logout() posts false. The retry repeats the call with the same flags.
     */
    fun logout(forceLogout: Boolean = false, notifyProgress: Boolean = true) {
        logoutUseCaseProvider.get().invoke(LogoutParams(forceLogout))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (notifyProgress) postProgress(forceLogout)
                },
                { handleFailure(it) { logout(forceLogout, notifyProgress) } }
            )
            .addTo(disposables)
    }

    /**
     * doOnSubscribe calls setLoading on the subscribing thread, so search must start on the main
     * thread; doAfterTerminate clears the flag after success or error.
     */
    fun search(query: String, onSuccess: () -> Unit) {
        searchUseCase.execute(PasswordBasedAuthUseCase.Password(query))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                {
                    onSuccess()
                },
                { reportFailure(it) { } }
            ).addTo(disposables)
    }

    protected fun Disposable.disposeIfActive() {
        if (!isDisposed) dispose()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposable.addTo(disposables)
    }

    protected fun handleFailure(e: Throwable, retryAction: () -> Unit = {}) {
        e.printStackTrace()
        val failure = toFailure(e, retryAction)
        with(crashReporterProvider.get()) {
            handle(failure.getFailureMessage(), failure)
        }
        // PinNotMatch is skipped because routeFailure already set it; AccessTokenUnauthorized
        // never reaches failureLive from here.
        if (failure !is Failure.AccessTokenUnauthorized && failure !is Failure.PinNotMatch) {
            failureSource.value = failure
        }
    }

    protected fun toFailure(e: Throwable, retryAction: () -> Unit): Failure {
        // Failures pass through, MessageException is wrapped, and any other throwable becomes
        // Failure.Error.
        val failure = when (e) {
            is Failure -> e
            is MessageException -> Failure.GartaRaLibraryError(e)
            else -> {
                // Crashlytics records the exception only when its message is non-empty; the text
                // is the generic error string either way.
                val message = e.message?.takeIf { it.isNotEmpty() }?.let {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    resourcesProvider.get().getString(StringRes.genericError)
                } ?: resourcesProvider.get().getString(StringRes.genericError)
                Failure.Error(message)
            }
        }
        routeFailure(failure)
        // Set after routing, replacing any retry action the Failure already held.
        failure.retryAction = retryAction
        return failure
    }

    protected fun routeFailure(e: Throwable) {
        // Compared by equality; any other value, such as Failure.Error, has no side effect.
        when (e) {
            Failure.UserSuspended -> expireSession()

            AuthFailure.BlockedUser -> expireSession()

            PasswordBasedTokenGenerationFailure.InvalidPassword -> failureSource.value = Failure.PinNotMatch

            Failure.PinNotMatch -> failureSource.value = Failure.PinNotMatch

            Failure.HoustonWeHaveAProblem -> houstonSource.postValue(Unit)

        }
    }

    /**
     * Subscribed on IO and handled on the main thread; a non-forced expiry and a valid session
     * post nothing.
     */
    private fun observeSession() {
        sessionMonitor(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    is SessionState.Expired -> {
                        if (state.byForce) {
                            postProgress(true)
                        }
                    }
                    is SessionState.Valid -> {
                        // nothing to do for a valid session
                    }
                    is SessionState.Suspended -> {
                        expireSession()
                    }
                }
            }.addTo(disposables)
    }

    private fun expireSession() {
        sessionExpiredSource.postValue(true)
    }

    private fun postProgress(b: Boolean) {
        progressSource.postValue(b)
    }

    /**
     * Same steps as toFailure, except unknown throwables become Failure.DenariusError.
     */
    private fun toDenariusFailure(e: Throwable, retryAction: () -> Unit): Failure {
        val failure = when (e) {
            is Failure -> e
            is MessageException -> Failure.GartaRaLibraryError(e)
            else -> {
                val message = e.message?.takeIf { it.isNotEmpty() }?.let {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    resourcesProvider.get().getString(StringRes.genericError)
                } ?: resourcesProvider.get().getString(StringRes.genericError)
                Failure.DenariusError(message)
            }
        }
        routeFailure(failure)
        failure.retryAction = retryAction
        return failure
    }

    /**
     * Unlike handleFailure, it prints no stack trace and filters PinNotMatch and
     * RefreshTokenUnauthorized rather than AccessTokenUnauthorized.
     */
    protected fun reportFailure(e: Throwable, retryAction: () -> Unit = {}) {
        val failure = toDenariusFailure(e, retryAction)
        with(crashReporterProvider.get()) {
            handle(failure.getFailureMessage(), failure)
        }
        if (failure !is Failure.PinNotMatch && failure !is Failure.RefreshTokenUnauthorized) {
            failureSource.value = failure
        }
    }

    override fun onCleared() {
        // Anything added to the bag after this is disposed at once.
        disposables.dispose()
        super.onCleared()
    }
}
