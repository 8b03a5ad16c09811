/*
 * Exposes three LiveData streams for the top-up screen: whether the user is PIN-protected, the
 * top-up feature state, and the resolved country. The user and feature subscriptions start in
 * init, run on the io scheduler and post results on the main thread. The country stream starts
 * only when observeCountry is called. All subscriptions are added to the inherited disposables.
 */
package app.restaurant.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import app.user.ObserveUserUseCase2
import app.wallet.ui.GuideSection

import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.topup.TopUpState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import country.CountryResolutionManager

class TopUpViewModel(
    private val userUpdatesUseCase: ObserveUserUseCase2,
    private val configurationRepository: ConfigurationRepository2,
    private val countryResolutionManager: CountryResolutionManager<GuideSection>
) : BaseViewModel2() {
    private val _country = MutableLiveData<GuideSection>()
    private val _pinEnabled = MutableLiveData<Boolean>()
    private val _topUpState = MutableLiveData<TopUpState>()

    val pinEnabled: LiveData<Boolean> get() = _pinEnabled
    val country: LiveData<GuideSection> get() = _country
    val topUpState: LiveData<TopUpState> get() = _topUpState

    init {
        observeUser()
        observeTopUpFeature()
    }

    /**
     * Forwards to the resolution manager, and the result reaches country only once observeCountry
     * has subscribed.
     */
    fun setCountry(countryCode: CountryIso2AlphaCode, source: GuideSection) {
        countryResolutionManager.updateCountry(countryCode, source)
    }

    /**
     * No schedulers are applied here, and LiveData.setValue must run on the main thread. Each call
     * adds another subscription.
     */
    fun observeCountry() {
        countryResolutionManager.observe()
            .subscribeBy(onNext = {
                _country.value = it
            }).addTo(disposables)
    }

    private fun observeUser() {
        userUpdatesUseCase.invoke(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                _pinEnabled.value = it.protectedByPin
            }).addTo(disposables)
    }

    private fun observeTopUpFeature() {
        configurationRepository.getFeatures2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The first feature named TOP_UP supplies the status. For example, a feature list
                // with no TOP_UP entry yields DISABLED.
                _topUpState.value =
                    (it.firstOrNull { it.featureName == FeatureName.TOP_UP } as Feature.TopUp?)?.status
                        ?: TopUpState.DISABLED
            }.addTo(disposables)
    }
}
