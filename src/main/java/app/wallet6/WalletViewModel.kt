/*
 * Drives the wallet payment screens. Each submit call passes its pin to search, and inside that
 * block it starts one of three Rx payment requests. While a request runs, the loading flag is set
 * through setLoading. On success the model refreshes the remote wallets and posts the current
 * currency string to that payment's own result LiveData. On failure it hands the error to
 * handleFailure together with a lambda that repeats the identical request. The currency comes from
 * the configuration repository at construction time. Every subscription except the wallet refresh
 * is added to disposables.
 */
package app.wallet6

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.providers3.ShareMoneyTransferUseCase
import app.di.providers3.ShareTransferParams
import app.params.PaymentParams
import app.params.ShareMoneyUseCase
import app.params.ShareWalletPayment
import app.params.WithdrawParams
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.domain.entity.share.ShareBeneficiary
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class WalletViewModel(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val shareCreditUseCase: ShareMoneyTransferUseCase,
    private val withdrawUseCase: ShareMoneyUseCase,
    private val payMerchantUseCase: ShareWalletPayment,
    private val configurationRepository: ConfigurationRepository2,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase
) : BaseViewModel2() {

    /**
     * Set to true directly by startLoading and toggled through setLoading around each payment
     * request.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _currency = MutableLiveData<String>()
    val currency: LiveData<String>
        get() = _currency

    private val _wallets = MutableLiveData<String>()
    val wallets: LiveData<String>
        get() = _wallets

    /**
     * Null until the first successful share; after that it holds the currency string, which is
     * empty if the currency had not loaded yet.
     */
    private val _shareResult = MutableLiveData<String?>()
    val shareResult: LiveData<String?>
        get() = _shareResult

    private val _withdrawResult = MutableLiveData<String?>()
    val withdrawResult: LiveData<String?>
        get() = _withdrawResult

    private val _payMerchantResult = MutableLiveData<String?>()
    val payMerchantResult: LiveData<String?>
        get() = _payMerchantResult

    /**
     * Starts the currency fetch immediately, because every success handler reads _currency.value
     * when it posts its result.
     */
    init {
        loadCurrency()
    }

    // Refreshes the remote wallets; the result itself is ignored.
    @SuppressLint("CheckResult")
    private fun fetchWallets() {
        // ignoreElement drops the wallet value and keeps only completion or error. Both callbacks
        // are empty, so a failed refresh is swallowed, and this subscription is not added to
        // disposables.
        getRemoteWalletsUseCase.getRemoteWallets(Unit)
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, { })
    }

    private fun payMerchant(params: PaymentParams) {
        // The payMerchant, shareCredit and withdraw methods share one shape: switch to the main
        // thread, show loading on subscribe, clear it after termination, and on success refresh
        // wallets and post the currency.
        payMerchantUseCase.requestPayment(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setLoading(true)
                }
                .doAfterTerminate {
                    setLoading(false)
                }
                .subscribe({
                    fetchWallets()
                    // orEmpty means the result is "" rather than null when the currency has not
                    // loaded, so observers can still tell success apart from the initial null.
                    _payMerchantResult.value = _currency.value.orEmpty()
                }, {
                    // The retry lambda captures the original params, so a repeat sends exactly the
                    // same payment.
                    handleFailure(it) {
                        payMerchant(params)
                    }
                })
                .addTo(disposables)
    }

    private fun shareCredit(amount: Double, note: String, beneficiary: ShareBeneficiary) {
        shareCreditUseCase.execute(ShareTransferParams(amount, note, beneficiary))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setLoading(true)
                }
                .doAfterTerminate {
                    setLoading(false)
                }
                .subscribe({
                    fetchWallets()
                    _shareResult.value = _currency.value.orEmpty()
                }, {
                    handleFailure(it) {
                        shareCredit(amount, note, beneficiary)
                    }
                })
                .addTo(disposables)
    }

    private fun withdraw(amount: Double, note: String, agentId: String, agentPhoneNumber: String) {
        // The Withdraw params carry no agent name; only amount, note, agentId and agentPhoneNumber
        // reach the use case.
        withdrawUseCase.shareMoney(WithdrawParams(amount, note, agentId, agentPhoneNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setLoading(true)
                }
                .doAfterTerminate {
                    setLoading(false)
                }
                .subscribe({
                    fetchWallets()
                    _withdrawResult.value = _currency.value.orEmpty()
                }, {
                    handleFailure(it) {
                        withdraw(amount, note, agentId, agentPhoneNumber)
                    }
                })
                .addTo(disposables)
    }

    private fun loadCurrency() {
        // Only the currency field of the country/city configuration is kept. On failure,
        // ::loadCurrency is passed as the retry, so a repeat runs this whole fetch again.
        configurationRepository.getCountryCity()
            .map { it.currency }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _currency.value = it }, {
                handleFailure(it, ::loadCurrency)
            })
            .addTo(disposables)
    }

    /**
     * Only sets loading to true inside the search block; nothing in this method sets it back to
     * false.
     */
    fun startLoading(pin: String) {
        search(pin) {
            _loading.value = true
        }
    }

    fun submitPayMerchant(
        pin: String,
        amount: Double,
        note: String,
        merchantId: String,
        merchantPhoneNumber: String
    ) {
        // The payment request starts only if search invokes this block; the pin itself is not part
        // of PaymentParams.
        search(pin) {
            payMerchant(PaymentParams(amount, note, merchantId, merchantPhoneNumber))
        }
    }

    fun submitShareCredit(
        pin: String,
        amount: Double,
        note: String,
        beneficiary: ShareBeneficiary
    ) {
        search(pin) {
            shareCredit(amount, note, beneficiary)
        }
    }

    fun submitWithdraw(
        pin: String,
        amount: Double,
        note: String,
        agentId: String,
        agentPhoneNumber: String
    ) {
        search(pin) {
            withdraw(amount, note, agentId, agentPhoneNumber)
        }
    }
}
