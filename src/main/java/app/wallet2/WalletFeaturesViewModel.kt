/*
 * Exposes the wallet feature set for the current country as LiveData. It registers a FeatureSet
 * per country code with the resolution manager, then subscribes to the manager's stream and
 * republishes each emitted set.
 */
package app.wallet2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import app.wallet.ui.FeatureSet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import country.CountryResolutionManager

class WalletFeaturesViewModel(
    private val walletFeaturesResolutionManager: CountryResolutionManager<FeatureSet>
) : BaseViewModel2() {


    private val mutableFeatures = MutableLiveData<FeatureSet>()
    val features: LiveData<FeatureSet> = mutableFeatures

    /**
     * Registration runs before subscription, so the mappings exist when observe is first
     * subscribed.
     */
    init {
        registerCountryFeatures()
        subscribeToFeatures()
    }

    // Maps each supported country to the wallet feature set it offers.
    private fun registerCountryFeatures() {
        walletFeaturesResolutionManager.register(CountryIso2AlphaCode.UGANDA, FeatureSet.FullFeatureSet)
        walletFeaturesResolutionManager.register(CountryIso2AlphaCode.NIGERIA, FeatureSet.WalletInterestFeatureSet)
        walletFeaturesResolutionManager.register(CountryIso2AlphaCode.KENYA, FeatureSet.NoInterestFeatureSet)
    }

    /**
     * The stream is subscribed on the io scheduler but delivered on the main thread, which
     * setValue requires; the subscription is added to disposables.
     */
    private fun subscribeToFeatures() {
        walletFeaturesResolutionManager.observe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    mutableFeatures.setValue(it)
                }
            )
            .addTo(disposables)
    }
}
