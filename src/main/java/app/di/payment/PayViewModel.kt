/*
 * Backs the pay screen with LiveData for four things: whether KYC verification is pending, the pay
 * services sorted by priority, whether the user is PIN-protected, and whether a PIN is required
 * for the merchant or withdraw flow. KYC observation starts in init and keeps running while the
 * view model lives. The other loads run only when the screen calls them. Results are always
 * written on the main thread, and every chain except verifyKycMsisdn is added to disposables.
 * Failures go to handleFailure along with a lambda that re-runs the same method.
 */
package app.di.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.kyc.usecase.ObserveKycStatusUseCase
import app.kyc.usecase.VerifyKycMsisdnUseCase
import app.params.GetPayServicesUseCase
import app.params.IsPrireMexEnabledUseCase
import app.params.IsPayMerchantEnabledUseCase
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.AuthManager
import com.gartara.kyc_api.domain.VerificationStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import pay.ui2.PayServiceItem
import pay.ui2.toPayServiceItem

class PayViewModel(
    private val getPayServicesUseCase: GetPayServicesUseCase,
    private val isWithdrawTutorialCompletedUseCase: IsPrireMexEnabledUseCase,
    private val isPayMerchantTutorialCompletedUseCase: IsPayMerchantEnabledUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val observeKYCVerificationStatusUseCase: ObserveKycStatusUseCase,
    private val verifyKYCMSISDNUseCase: VerifyKycMsisdnUseCase,
    private val authManager: AuthManager,
) : BaseViewModel2() {

    /**
     * Both checkMerchantTutorial and checkWithdrawTutorial write this, so it holds the result of
     * whichever check finished last.
     */
    private var pinRequiredSource = MutableLiveData<Boolean>()
    val pinRequired: LiveData<Boolean> = pinRequiredSource

    /**
     * Holds the services after they are mapped to PayServiceItem and ordered by ascending
     * getPriority().
     */
    private val payServicesSource = MutableLiveData<List<PayServiceItem>>()
    val payServices: LiveData<List<PayServiceItem>> = payServicesSource

    /**
     * True only when KYC is enabled for the user and the document status is
     * VerificationStatus.New.
     */
    private val kycPendingSource = MutableLiveData<Boolean>()
    val kycPending: LiveData<Boolean> = kycPendingSource

    private val pinProtectedSource = MutableLiveData<Boolean>()
    val pinProtected: LiveData<Boolean> = pinProtectedSource

    init {
        // Called here so the KYC stream is subscribed as soon as the view model is created, before
        // any call from the UI.
        observeKYCVerificationStatus()
    }

    private fun observeKYCVerificationStatus() {
        // The kycEnabled flag is read once per subscription through a coroutine bridged to a
        // Single. Every status emission is then paired with that same flag, so a change to the
        // flag is seen only when the chain is subscribed again, for example by the retry.
        val statusObservable =
            rxSingle { authManager.interactor.getUser().kycEnabled() }
                .flatMapObservable { isKycEnabled ->
                    observeKYCVerificationStatusUseCase.observeKycStatus(Unit)
                        .toObservable()
                        .map { status -> Pair(isKycEnabled, status) }
                }

        // Work runs on io, and results arrive on the main thread, which the direct value
        // assignments below need.
        statusObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (isKycEnabled, kycStatus) ->
                if (isKycEnabled) {
                    // For example, KYC enabled with status New gives true, while KYC enabled with
                    // any other status gives false.
                    kycPendingSource.value =
                        kycStatus.documentStatus.status is VerificationStatus.New
                } else {
                    // When KYC is disabled, this is false whatever the document status is, so the
                    // pending state is never shown.
                    kycPendingSource.value = false
                }
            }, { e ->
                handleFailure(e) { observeKYCVerificationStatus() }
            })
            .addTo(disposables)

    }

    fun checkUserPin() {
        // There is no subscribeOn here, so the use case runs on whatever scheduler its Single
        // already uses; only the result is moved to the main thread.
        getLocalUserUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    pinProtectedSource.value = user.protectedByPin
                },
                { e ->
                    handleFailure(e) { checkUserPin() }
                },
            )
            .addTo(disposables)
    }

    /**
     * For example, items with priorities 3, 1 and 2 come out as 1, 2, 3. sortedWith is stable, so
     * items with equal priority keep the order the use case returned them in.
     */
    fun loadPayServices() {
        getPayServicesUseCase(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    payServicesSource.postValue(
                        list
                            .map { it.toPayServiceItem() }
                            .sortedWith { o1, o2 -> compareValues(o1.getPriority(), o2.getPriority()) }
                    )
                },
                { e ->
                    handleFailure(e) { loadPayServices() }
                },
            )
            .addTo(disposables)
    }

    fun checkMerchantTutorial() {
        // zip waits for both Singles, so pinRequired becomes true only when the merchant flag is
        // true and the user has protectedByPin. An error in either source reaches the empty
        // handler and leaves pinRequired unchanged.
        Single.zip(
            isPayMerchantTutorialCompletedUseCase.execute(Unit),
            getLocalUserUseCase(Unit),
            { enabled, user ->
                enabled && user.protectedByPin
            },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pinProtection ->
                pinRequiredSource.postValue(pinProtection)
            }, { })
            .addTo(disposables)
    }

    fun checkWithdrawTutorial() {
        // Same combination as checkMerchantTutorial, but using the IsPrireMexEnabledUseCase flag;
        // for example, flag true with protectedByPin false gives false.
        Single.zip(
            isWithdrawTutorialCompletedUseCase.execute(Unit),
            getLocalUserUseCase(Unit),
            { isPrireMexEnabled, user ->
                isPrireMexEnabled && user.protectedByPin
            },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pinProtection ->
                pinRequiredSource.postValue(pinProtection)
            }, { })
            .addTo(disposables)
    }

    /**
     * The result is not kept in disposables, so the call is not cancelled when the view model is
     * cleared; errors are passed to handleFailure.
     */
    fun verifyKycMsisdn() {
        // The success handler is empty, so a completed verification publishes nothing to the view.
        verifyKYCMSISDNUseCase.verifyKycMsisdn(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e -> handleFailure(e) { verifyKycMsisdn() } })
    }
}
