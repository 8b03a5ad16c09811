/*
 * Backs a payment amount screen. On creation it loads the user wallet and starts observing KYC
 * document status; the screen calls loadLimits with a user type and loadFees with the entered
 * amount. Limits come from zipping the local credit wallet with the pay limits into a
 * WalletLimits, and fees come from the fees use case with a loading flag set around the request.
 * Every subscription is added to the base class's disposables and passes failures to handleFailure
 * with a lambda that repeats the load.
 */
package pay.amount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.wallet10.WalletDependencies
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.UserType
import com.gartara.domain.entity.pay.PayTransactionFees
import com.gartara.domain.entity.pay.PaySolraBex
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.kyc_api.domain.KYCStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import app.kyc.usecase.ObserveKycStatusUseCase
import app.account2.UserWallet
import app.params.GetPayFeesParams
import app.params.GetPayFeesUseCase
import app.params.GetPayLimitsUseCase
import app.wallet.WalletLimits
import app.wallet8.LocalWalletsUseCase

class EnterPayAmountViewModel(
  private val getLocalWalletsUseCase: LocalWalletsUseCase,
  private val getPayTransactionFeeUseCase: GetPayFeesUseCase,
  private val getPaySolraBexUseCase: GetPayLimitsUseCase,
  private val observeKYCVerificationStatusUseCase: ObserveKycStatusUseCase,
  private val legacyBridgeManager: WalletDependencies,
  private val authManager: AuthManager,
) : BaseViewModel2() {

  private val payAmountLimitsData: MutableLiveData<WalletLimits> = MutableLiveData()
  val payAmountLimits: LiveData<WalletLimits>
    get() = payAmountLimitsData

  private val feesData: MutableLiveData<PayTransactionFees> = MutableLiveData()
  val fees: LiveData<PayTransactionFees>
    get() = feesData

  private val pendingSubmissionData: MutableLiveData<Boolean> = MutableLiveData()
  val pendingSubmission: LiveData<Boolean>
    get() = pendingSubmissionData

  private val pendingVerificationData: MutableLiveData<Boolean> = MutableLiveData()
  val pendingVerification: LiveData<Boolean>
    get() = pendingVerificationData

  private val configurationData: MutableLiveData<UserWallet> = MutableLiveData()
  val configuration: LiveData<UserWallet>
    get() = configurationData

  init {
    getConfigurations()
  }

  private fun getConfigurations() {
    // rxSingle runs the suspending wallet lookup as a Single on the io scheduler. The wallet is
    // posted, and any error gets an empty block, so this lookup is not repeated.
    rxSingle {
      legacyBridgeManager.interactor.getUserWallet()
    }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .doOnSuccess { wallet -> wallet.postConfigurations() }
      .subscribe({}, { error -> error.handleFailure {} })
      .addTo(disposables)

    // The KYC status is observed once the current user has been loaded
    rxSingle {
      authManager.interactor.getUser().kycEnabled()
    }
      .flatMapObservable { kyc -> observeKYCVerificationStatusUseCase.observeKycStatus(Unit).toObservable() }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ kycStatus -> kycStatus.postKycStatus() }, { error ->
        error.handleFailure { getConfigurations() }
      })
      .addTo(disposables)
  }

  private fun KYCStatus.postKycStatus() {
    pendingSubmissionData.value = documentStatus.pendingSubmission
    pendingVerificationData.value = documentStatus.pendingVerification
  }

  private fun UserWallet.postConfigurations() {
    configurationData.postValue(this)
  }

  /**
   * Single.zip emits once both the credit wallet and the limits for the type have arrived. If
   * either fails, the zip fails and loadLimits is retried with the same type.
   */
  fun loadLimits(type: UserType) {
    val walletSingle = getLocalWalletsUseCase.getLocalWallets(Unit)
      .map { wallets -> wallets.findCreditWallet() }
    val limitsSingle = getPaySolraBexUseCase.execute(
      GetPayLimitsUseCase.Parameters(type)
    )
    Single.zip(walletSingle, limitsSingle, BiFunction { wallet: Wallet, limits: PaySolraBex -> wallet.combineWalletLimits(limits) })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer(::postPayAmountLimits), Consumer { error ->
        error.handleFailure { loadLimits(type) }
      })
      .addTo(disposables)
  }

  /**
   * A null amount makes no request and leaves fees and loading untouched. Loading is set true on
   * subscribe and false after success or error, and a failure retries with the same amount and
   * payment type.
   */
  fun loadFees(amount: Int?, paymentType: String) {
    amount ?.let {
      getPayTransactionFeeUseCase.execute(
        GetPayFeesParams(amount = it, paymentType = paymentType)
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { onFeesLoading(it) }
        .doAfterTerminate { setLoading(false) }
        .subscribe(Consumer(::postFees), Consumer { error ->
          error.handleFailure { loadFees(amount, paymentType) }
        })
        .addTo(disposables)
    }
  }

  private fun onFeesLoading(disposable: Disposable) {
    setLoading(true)
  }

  private fun Wallet.combineWalletLimits(limits: PaySolraBex): Pair<Wallet, PaySolraBex> {
    return Pair(this, limits)
  }

  /**
   * first throws NoSuchElementException when no wallet is CREDIT, which fails the zip in
   * loadLimits. When several wallets are CREDIT, the earliest in the list wins.
   */
  private fun List<Wallet>.findCreditWallet(): Wallet = first { it.walletType == WalletType.CREDIT }

  private fun postPayAmountLimits(pair: Pair<Wallet, PaySolraBex>) {
    val wallet = pair.first
    val limits = pair.second
    // Missing bounds become 0.0, so minAmount null and maxAmount 500 give minimumAmount 0.0 and
    // maximumAmount 500.0.
    payAmountLimitsData.value = WalletLimits(
      minimumAmount = limits.amounts.minAmount?.toDouble() ?: 0.0,
        maximumAmount = limits.amounts.maxAmount?.toDouble() ?: 0.0,
        maximumVolume = limits.volume.maxVolume,
        wallet = wallet
    )
  }

  private fun postFees(fees: PayTransactionFees) {
    feesData.postValue(fees)
  }

  @JvmName("handleThisFailure")
  private fun Throwable.handleFailure(block: () -> Unit) = handleFailure(this, block)
}
