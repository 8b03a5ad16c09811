/*
 * Turns a dialog preset into LiveData for a services bottom dialog: amount text for wallet
 * presets, a title and message pair for premium saver presets, and the country's UI config for
 * that preset. The constructor registers one config map per country with the resolution manager.
 * Each onPaymentEvent call then sets the preset-specific values and subscribes to the stored
 * country's map, posting the entry keyed by the preset's runtime class name. Each subscription is
 * handed to the base view model through addDisposable.
 */
package app.cache.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import country.CountryResolutionManager
import app.helpers.formatAmount
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import io.reactivex.rxkotlin.subscribeBy

class CountrySpecificViewModel(
    private val countryResolutionManager: CountryResolutionManager<Map<String, ServicesBottomDialogCountrySpecificUI>>,
) : BaseViewModel2() {

    private val mutableConfig = MutableLiveData<ServicesBottomDialogCountrySpecificUI>()
    val config: LiveData<ServicesBottomDialogCountrySpecificUI> = mutableConfig

    private val mutableErrorMessage = MutableLiveData<Pair<String, String>>()
    val errorMessage: LiveData<Pair<String, String>> = mutableErrorMessage

    private val mutableRange = MutableLiveData<Pair<Int, Int?>>()
    val range: LiveData<Pair<Int, Int?>> = mutableRange

    /**
     * Runs once per view model, so both maps are registered before any onPaymentEvent call can
     * resolve one.
     */
    init {
        countryResolutionManager.register(
            CountryIso2AlphaCode.UGANDA,
            ServicesBottomDialogCountrySpecificUI.ugandaConfigs
        )
        countryResolutionManager.register(
            CountryIso2AlphaCode.NIGERIA,
            ServicesBottomDialogCountrySpecificUI.nigeriaConfigs
        )
    }

    /**
     * The text values are set before the config lookup starts, and the config is posted later from
     * the subscription, so observers can see them in either order.
     */
    fun onPaymentEvent(preset: DialogPreset) {
        if (preset is DialogPreset.WalletDepositPreset) {
            // Example: balance 1500, currency UGX, estimate 2000 to 3000 give "UGX 2000 ~ 3000"
            // and "UGX 1500", subject to formatAmount().
            val (balance, currency) = preset.walletBalanceCurrency
            val (min, max) = preset.estimate

            mutableErrorMessage.postValue(
                "$currency ${min.formatAmount()} ~ ${max.formatAmount()}" to "$currency ${balance.formatAmount()}"
            )
        } else if (preset is DialogPreset.WalletBalancePreset) {
            val (balance, currency) = preset.walletBalanceCurrency
            val (min, max) = preset.estimate

            mutableErrorMessage.postValue(
                "$currency ${min.formatAmount()} ~ ${max.formatAmount()}" to "$currency ${balance.formatAmount()}"
            )
        } else if (preset is DialogPreset.PremiumSaverPreset) {
            // Unlike postValue, setValue must run on the main thread, so premium saver events have
            // to arrive there; range holds the new pair as soon as this line returns.
            mutableRange.setValue(preset.title to preset.message)
        }

        // The map of the stored country; a country with no map of its own (or none stored) gets Uganda's.
        addDisposable(
            countryResolutionManager
                .resolveStored(CountryIso2AlphaCode.UGANDA)
                .subscribeBy { configs ->
                    mutableConfig.postValue(
                        configs[preset.javaClass.name]?.run {
                            // Keys are exact class names, so a preset with no entry, such as a
                            // premium saver preset, posts a null config. Only deposit presets get
                            // their negative button replaced with the preset's own title.
                            if (preset is DialogPreset.WalletDepositPreset) {
                                copy(negativeButton = preset.depositButtonTitle)
                            } else {
                                this
                            }
                        }
                    )
                }
        )
    }
}
