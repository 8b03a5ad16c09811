package app.myaccount.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.communication2.UnreadCommunicationCountUseCase
import app.kyc.usecase.ObserveKycStatusUseCase
import app.user.ObserveUserUseCase2
import com.gartara.auth_api.domain.User
import com.gartara.kyc_api.domain.VerificationCheck
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Holds the profile screen's user, unread-communication badge count and KYC document status as
 * LiveData. Badge and KYC streams start on construction; the user stream only starts once
 * reloadUser is called.
 */
class ProfileViewModel(
    private val getUserUpdatesUseCase: ObserveUserUseCase2,
    private val getCommunicationBadgeUpdatesUseCase: UnreadCommunicationCountUseCase,
    private val observeKYCVerificationStatusUseCase: ObserveKycStatusUseCase
) : BaseViewModel2() {
    private val userData = MutableLiveData<User>()
    val user: LiveData<User> = userData

    private val badgeCountData = MutableLiveData<Int>()
    val badgeCount: LiveData<Int> = badgeCountData

    private val verificationData = MutableLiveData<VerificationCheck>()
    val verification: LiveData<VerificationCheck> = verificationData

    init {
        loadBadgeCount()
        observeKycStatus()
    }

    private fun loadBadgeCount() {
        // On error, handleFailure receives a callback that resubscribes by calling this method
        // again, so each retry adds a new subscription to disposables.
        getCommunicationBadgeUpdatesUseCase.observeUnreadCount(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onBadgeCount,
                ::onBadgeError
            )
            .addTo(disposables)
    }

    private fun onBadgeCount(count: Int?) {
        badgeCountData.postValue(count)
    }

    private fun onBadgeError(e: Throwable) {
        handleFailure(e) { loadBadgeCount() }
    }


    /**
     * Only the document status of each KYC emission is kept; a failure goes to handleFailure with a
     * retry.
     */
    private fun observeKycStatus() {
        addDisposable(
            observeKYCVerificationStatusUseCase.observeKycStatus(Unit)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    verificationData.postValue(it.documentStatus)
                }, onError = { handleFailure(it) { observeKycStatus() } })
        )

    }

    private fun onUserLoaded(user: User?) {
        userData.postValue(user)
    }

    private fun onUserError(e: Throwable) {
        handleFailure(e, ::reloadUser)
    }


    /**
     * Each call adds another subscription without disposing earlier ones, so repeated calls leave
     * several subscribers posting to userData.
     */
    fun reloadUser() {
        getUserUpdatesUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onUserLoaded, ::onUserError)
            .addTo(disposables)
    }


}
