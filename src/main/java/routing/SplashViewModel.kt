package routing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthUseCase
import app.auth2.GetAuthStateUseCase
import app.base.BaseViewModel2
import app.user.AppPackageValidationUseCase
import app.user.GetRemoteUserUseCase
import app.user.ShouldOnboardUserUseCase
import com.gartara.auth_api.domain.AuthState
import com.gartara.auth_api.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in start: refreshes the user, has the policy and terms consent checked (and collected
 * when missing), then refreshes the token and posts the auth state that decides where to go.
 * Built by RoutingObjectFactory; the package check and onboarding use cases come with it.
 */
class SplashViewModel(
    private val appPackageValidationUseCase: AppPackageValidationUseCase,
    private val shouldOnboardUserUseCase: ShouldOnboardUserUseCase,
    private val getRemoteUserUseCase: GetRemoteUserUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val authUseCase: AuthUseCase
) : BaseViewModel2() {

    private val userSource = MutableLiveData<User>()
    val userLive: LiveData<User> = userSource

    private val consentSource = MutableLiveData<Boolean>()
    val consentLive: LiveData<Boolean> = consentSource

    private val startAllowedSource = MutableLiveData<Boolean>()
    val startAllowedLive: LiveData<Boolean> = startAllowedSource

    private val authStateSource = MutableLiveData<AuthState>()
    val authStateLive: LiveData<AuthState> = authStateSource

    private var packageName: String? = null

    /** The app's package name; the first call starts the splash by loading the user. */
    fun setPackageName(packageName: String) {
        if (this.packageName != null) return
        this.packageName = packageName
        loadUser()
    }

    private fun loadUser() {
        getRemoteUserUseCase(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userSource.value = it }, { handleFailure(it) { loadUser() } })
            .addTo(disposables)
    }

    /** True when both were accepted; false asks the screen to collect the consent. */
    fun checkAcceptance(acceptedPolicy: Boolean, acceptedTerms: Boolean) {
        consentSource.value = acceptedPolicy && acceptedTerms
    }

    fun onConsentGiven() {
        startAllowedSource.value = true
    }

    fun onConsentCollected() {
        startAllowedSource.value = true
    }

    /** Refreshes the access token, then posts the auth state. */
    fun continueStart() {
        authUseCase.refreshToken(Unit)
            .andThen(getAuthStateUseCase.getAuthState(Unit))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ authStateSource.value = it }, { handleFailure(it) { continueStart() } })
            .addTo(disposables)
    }
}
