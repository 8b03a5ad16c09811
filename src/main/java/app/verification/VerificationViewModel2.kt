/*
 * Runs an email verification screen. It sends a verification email, checks the entered code and
 * requests card URLs, exposing each outcome to the view as LiveData events. Every request runs on
 * the io scheduler, delivers on the main thread, toggles the shared loading flag and is added to
 * disposables. Sends and resends share one attempt counter, which picks the wait from retryDelays.
 * When the counter reaches the list size, resendData fires and further sends are blocked. The help
 * phone number is loaded at construction and stays null until the configuration arrives, or if
 * loading fails.
 */
package app.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import app.user.UpdateUserEmailUseCase
import app.user.VerifyOtpUseCase
import app.wallet8.GetCardUrlsUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import event.SingleEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class VerificationViewModel2(
    private val configurationRepository: ConfigurationRepository2,
    private val emailVerificationUseCase: UpdateUserEmailUseCase,
    private val verifyEmailUseCase: VerifyOtpUseCase,
    private val createDpoCardUseCase: GetCardUrlsUseCase
) : BaseViewModel2() {

    /**
     * Wait before the next resend, indexed by attemptCount: 30 s, then 60 s, then 120 s.
     */
    private val retryDelays = listOf(30_000L, 60_000L, 120_000L)
    /**
     * Counts successful sends and resends. It only ever increases, so once reached, the limit
     * holds for the rest of this view model's life.
     */
    private var attemptCount = 0
    private val maxAttempts = retryDelays.size
    private var helpPhoneNumber: String? = null

    /**
     * Fired once attemptCount reaches maxAttempts; after that, sendVerificationEmail and resend
     * return at once.
     */
    private val resendTrigger = MutableLiveData<Unit>()
    val resendData: LiveData<Unit> = resendTrigger

    private val delayTrigger = MutableLiveData<SingleEvent<Long>>()
    val delayData: LiveData<SingleEvent<Long>> = delayTrigger

    private val cardUrlsTrigger = MutableLiveData<SingleEvent<CreateCardUrls>>()
    val cardUrlsData: LiveData<SingleEvent<CreateCardUrls>> = cardUrlsTrigger

    private val cardCreatedTrigger = MutableLiveData<SingleEvent<Unit>>()
    val cardCreatedData: LiveData<SingleEvent<Unit>> = cardCreatedTrigger

    init {
        loadHelpPhoneNumber()
    }

    fun getHelpPhoneNumber(): String? = helpPhoneNumber

    private fun showLoadingOnSubscribe(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingOnTerminate() {
        setLoading(false)
    }

    /**
     * Publishes the delay for the attempt just made, then advances. The first successful send
     * emits 30000 and moves the counter to 1.
     */
    private fun onEmailSent() {
        val waitTime = currentDelay()
        delayTrigger.value = SingleEvent(waitTime)
        advanceAttempt()

    }

    private fun onEmailError(e: Throwable) {
        reportFailure(e)
    }

    /**
     * With three delays, the third advance takes attemptCount to 3 and emits resendData.
     */
    private fun advanceAttempt() {
        attemptCount++
        if (isMaxAttemptsReached()) {
            resendTrigger.value = Unit
        }
    }

    private fun onVerifyError(e: Throwable) {
        reportFailure(e)
    }

    private fun showVerifyLoading(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideVerifyLoading() {
        setLoading(false)
    }

    private fun onVerifySuccess() {
        cardCreatedTrigger.value = SingleEvent(Unit)
    }

    private fun showCardLoading(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideCardLoading() {
        setLoading(false)
    }

    private fun onCardCreated(urls: CreateCardUrls) {
        cardUrlsTrigger.value = SingleEvent(urls)
    }

    private fun onCardError(e: Throwable) {
        reportFailure(e)
    }

    /**
     * A failure is reported and leaves helpPhoneNumber null.
     */
    private fun loadHelpPhoneNumber() {
        configurationRepository.getConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storeHelpPhoneNumber(extractHelpPhoneNumber(it)) }, ::onHelpPhoneError)
            .addTo(disposables)
    }

    private fun extractHelpPhoneNumber(configuration: Configuration): String? =
        configuration.helpPhoneNumber

    private fun storeHelpPhoneNumber(value: String?) {
        helpPhoneNumber = value
    }

    private fun onHelpPhoneError(e: Throwable) {
        reportFailure(e)
    }

    // Past the end of the list the last delay is reused
    private fun currentDelay(): Long =
        retryDelays.getOrElse(attemptCount) { retryDelays.lastOrNull() ?: 0L }

    private fun isMaxAttemptsReached(): Boolean = attemptCount >= maxAttempts

    /**
     * Counts an attempt without calling the use case. After one email, resend emits 60000 and
     * moves the counter to 2.
     */
    fun resend() {
        if (isMaxAttemptsReached()) return
        delayTrigger.value = SingleEvent(currentDelay())
        advanceAttempt()
    }

    /**
     * The counter advances only on success, so a failed send keeps the same delay for the next
     * try.
     */
    fun sendVerificationEmail(email: String) {
        if (isMaxAttemptsReached()) return
        emailVerificationUseCase(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showLoadingOnSubscribe)
            .doOnTerminate(::hideLoadingOnTerminate)
            .subscribe({ onEmailSent() }, ::onEmailError)
            .addTo(disposables)
    }

    /**
     * Not limited by the attempt count. On success it emits cardCreatedData; failures go to
     * reportFailure.
     */
    fun verifyEmail(email: String, otp: String) {
        verifyEmailUseCase.verifyOtpAndRefresh(VerifyOtpUseCase.Params(email, otp))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showVerifyLoading)
            .doOnTerminate(::hideVerifyLoading)
            .subscribe({ onVerifySuccess() }, ::onVerifyError)
            .addTo(disposables)
    }

    /**
     * Uses doAfterTerminate, so loading is hidden after the result or error is delivered, while
     * the other requests hide it before delivery.
     */
    fun createDpoCard() {
        createDpoCardUseCase.getCardUrls(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showCardLoading)
            .doAfterTerminate(::hideCardLoading)
            .subscribe({ onCardCreated(it) }, ::onCardError)
            .addTo(disposables)
    }
}
