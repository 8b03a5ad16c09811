/*
 * Gathers payment limits and the user's credit wallet in a single loadLimits call. Three Single
 * sources are zipped: the limit use case, the city configuration and the remote wallet list. The
 * combiner maps the configuration to PaymentLimits, overwrites its bounds with the fetched
 * amounts, and posts both results. country carries the limits and wallet carries the credit
 * wallet.
 */
package solrabex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.auth_api.domain.UserType
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import app.account2.UserWallet
import payment2.PaymentLimits
import payment2.PaymentLimitsMapper
import app.di.providers3.GetCityConfigurationUseCase
import app.di.providers3.GetPaySolraBexUseCase
import app.wallet8.GetRemoteWalletsUseCase

class SolraBexViewModel(
    private val getCountryCityWithFeaturesAndWalletsUseCase: GetCityConfigurationUseCase,
    private val getTransactionLimitUseCase: GetPaySolraBexUseCase,
    private val getUserWalletUseCase: GetRemoteWalletsUseCase
) : BaseViewModel2() {

    private val mPaymentLimits = MutableLiveData<PaymentLimits>()
    val country: LiveData<PaymentLimits> = mPaymentLimits

    private val mWallet = MutableLiveData<UserWallet>()
    val wallet: LiveData<UserWallet> = mWallet

    /**
     * retries is passed unchanged into the limit request, and the user type is fixed to PASSENGER.
     */
    fun loadLimits(retries: Int) {
        val solraBex = getTransactionLimitUseCase
                .execute(GetPaySolraBexUseCase.GetPaySolraBexParams(UserType.PASSENGER, retries))

        val remoteConfiguration = getCountryCityWithFeaturesAndWalletsUseCase.execute(Unit)

        val remoteWallet: Single<List<Wallet>> = getUserWalletUseCase.getRemoteWallets(Unit)

        // The zip function posts to LiveData as a side effect, and the result is discarded; a
        // failure in any source is consumed by the subscriber's error handler and no values are
        // posted.
        Single.zip(solraBex, remoteConfiguration, remoteWallet,
                Function3 { limits, cities, wallets ->

                    val wallet = findCreditWallet(wallets)

                    // A new mapper is built on each call. mapToPaymentLimits can return null; the
                    // ?. then skips both bound assignments, and null is posted to country.
                    val limitsMapper = PaymentLimitsMapper()
                    val cityLimits = limitsMapper.mapToPaymentLimits(cities)

                    // Missing amounts widen the range: a null maxAmount becomes Double.MAX_VALUE
                    // and a null minAmount becomes 0.0. For example, a minimum of 5.0 with no
                    // maximum gives 5.0 up to MAX_VALUE.
                    cityLimits?.maxValue = limits.amounts.maxAmount ?: Double.MAX_VALUE
                    cityLimits?.minValue = limits.amounts.minAmount ?: 0.0

                    // postValue accepts calls from any thread. That matters here because the
                    // combiner runs upstream of observeOn, not on the main thread.
                    mWallet.postValue(wallet)
                    mPaymentLimits.postValue(cityLimits)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
    }

    /**
     * Takes the first wallet of type CREDIT in list order and copies its uuid, balance, currency
     * and blockedBalance into a UserWallet, leaving the other slots null. It returns null when the
     * list has no credit wallet, and wallet then receives null.
     */
    private fun findCreditWallet(wallet: List<Wallet>): UserWallet? {
        return wallet
                .firstOrNull { it.walletType == WalletType.CREDIT }
                ?.run {
                    UserWallet(
                            null,
                            uuid,
                            balance,
                            currency,
                            null,
                            null,
                            blockedBalance)
                }
    }
}
