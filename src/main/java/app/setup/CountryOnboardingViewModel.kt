/*
 * Exposes one onboarding outcome, resolved for Uganda, as LiveData. On creation it maps Nigeria to
 * Forward and Uganda to Backward in the resolution manager, then runs the injected use case once.
 * It then resolves Uganda on an IO thread and delivers the result on the main thread. Both
 * subscriptions go into disposables.
 */
package app.setup

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.user.ClearUserDataUseCase
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import country.CountryResolutionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import news2.UserOnBoardingUI

class CountryOnboardingViewModel(
    private val setUserOnboardedUseCase: ClearUserDataUseCase,
    private val countryResolutionManager: CountryResolutionManager<UserOnBoardingUI>
) : BaseViewModel2() {

    val countryState: LiveData<UserOnBoardingUI> get() = countryLiveData

    @SuppressLint("CheckResult")
    private val countryLiveData = MutableLiveData<UserOnBoardingUI>()

    init {
        // Both registrations are made before the resolve call below.
        countryResolutionManager.register(CountryIso2AlphaCode.NIGERIA, UserOnBoardingUI.Forward)
        countryResolutionManager.register(CountryIso2AlphaCode.UGANDA, UserOnBoardingUI.Backward)
        markUserOnboarded()
        observeUgandaCountry()
    }

    @SuppressLint("CheckResult")
    private fun observeUgandaCountry() {
        // A successful result becomes countryState's value. An error is ignored, so countryState
        // then keeps no value.
        countryResolutionManager.resolve(CountryIso2AlphaCode.UGANDA)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                countryLiveData.value = it
            }, onError = {})
            .addTo(disposables)
    }

    private fun markUserOnboarded() {
        // Its result is not used, and any error is dropped.
        setUserOnboardedUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }
}
