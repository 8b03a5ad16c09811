/*
 * Redeems a promo code and publishes the returned PromoXDetails. applyPromo formats the code and
 * observes the result on the main thread. It turns loading on at subscription and off after the
 * request ends, and adds the subscription to disposables. On failure, the error goes to
 * handleFailure with a retry action that runs applyPromo again with the same unformatted code.
 */
package app.inject.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.promo.PromoXDetails
import domain.service.di.RedeemPromoVoucher
import domain.service.di.VoucherFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class CheckPromoViewModel(
    private val checkPromoUseCase: RedeemPromoVoucher
) : BaseViewModel2() {

    private val mutablePromoDetails = MutableLiveData<PromoXDetails>()
    val promoDetails: LiveData<PromoXDetails> = mutablePromoDetails

    fun applyPromo(promo: String) {
        checkPromoUseCase.redeemVoucher(VoucherFormatter.formatVoucher(promo))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showLoading)
            .doAfterTerminate(::hideLoading)
            .subscribe(::postResult) {
                handleError(promo, it)
            }
            .addTo(disposables)
    }

    private fun showLoading(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoading() {
        setLoading(false)
    }

    private fun postResult(details: PromoXDetails) {
        mutablePromoDetails.setValue(details)
    }

    private fun handleError(promo: String, throwable: Throwable) {
        handleFailure(throwable) {
            applyPromo(promo)
        }
    }
}
