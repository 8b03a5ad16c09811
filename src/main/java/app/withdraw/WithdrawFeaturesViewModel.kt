/*
 * Builds the withdraw menu from configuration features. load combines the feature list with the
 * wallet-to-mobile-money attention state, turns each combination into menu items and posts them to
 * options on the main thread. Errors go to handleFailure with load as the retry action, so a retry
 * rebuilds the whole subscription.
 */
package app.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.feature2.FeatureAttentionUseCase
import app.repository.ConfigurationRepository2
import app.withdraw2.createItem
import app.withdraw2.WithdrawMenuItem
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.withdraw.WithdrawOption
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class WithdrawFeaturesViewModel(
    private val configurationRepository: ConfigurationRepository2,
    private val observeFeatureAttentionUseCase: FeatureAttentionUseCase
): BaseViewModel2() {

    private val mutableOptions = MutableLiveData<List<WithdrawMenuItem>>()
    val options: LiveData<List<WithdrawMenuItem>> = mutableOptions

    /**
     * Keeps enabled features that list the WITHDRAW_FEATURES screen and orders them by that
     * entry's priority. It then maps the three known feature types to withdraw options and drops
     * any other feature. Only the mobile money item carries the attention flag; bank and agent
     * items always get false.
     */
    private fun buildWithdrawOptions(
        features: List<Feature>,
        walletToMobileMoneyNeedsAttention: Boolean
    ): List<WithdrawMenuItem> =
        features
            .filter { feature ->
                feature.showIn.any { it.screen == Feature.ShowIn.Screen.WITHDRAW_FEATURES } && feature.enabled
            }
            .sortedBy { feature ->
                feature.showIn.firstOrNull { it.screen == Feature.ShowIn.Screen.WITHDRAW_FEATURES }?.priority
            }
            .mapNotNull {
                when (it) {
                    is Feature.EvdeVan -> {
                        WithdrawOption.BankWithdraw.createItem(
                            false
                        )
                    }
                    is Feature.WalletToMobileMoney -> WithdrawOption.MobileMoneyWithdraw.createItem(
                        walletToMobileMoneyNeedsAttention
                    )
                    is Feature.Withdraw -> WithdrawOption.AgentWithdraw.createItem(
                        false
                    )
                    else -> null
                }
            }

    private fun postOptions(list: List<WithdrawMenuItem>) {
        mutableOptions.value = list
    }

    private fun handleError(e: Throwable) {
        handleFailure(e) { load() }
    }

    fun load() {
        // combineLatest emits nothing until both sources have emitted. After that, it rebuilds and
        // posts the full list whenever either source emits again.
        Observable
            .combineLatest(
                configurationRepository.getFeatures2().toObservable(),
                observeFeatureAttentionUseCase(FeatureName.WALLET_TO_MOBILE_MONEY).toObservable(),
                BiFunction(this::buildWithdrawOptions)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::postOptions, this::handleError)
            .addTo(disposables)
    }
}
