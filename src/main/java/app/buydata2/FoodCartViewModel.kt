/*
 * Keeps the latest food cart from a use-case stream so the UI can read it. Observation starts as
 * soon as the view model is built, in init. Values arrive on the main thread and go into cartData,
 * which getCart exposes read-only and isCartEmpty reads.
 */
package app.buydata2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.FoodCart
import di.core.GetFoodCartUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class FoodCartViewModel(private val getFoodCartUpdatesUseCase: GetFoodCartUseCase) :
    BaseViewModel2() {

    private val cartData = MutableLiveData<FoodCart>()
    private val cart: LiveData<FoodCart> = cartData

    init {
        observeFoodCart()
    }

    private fun observeFoodCart() {
        getFoodCartUpdatesUseCase.build(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            // When the cart stream ends, clear the cart, report it and start observing again
            .doAfterTerminate {
                // setValue rather than postValue, because the stream is observed on the main
                // thread, which setValue requires.
                cartData.setValue(null)
                handleFailure(Failure.NeedsToOverrideFoodCart) {}
                observeFoodCart()
            }
            .subscribe({
                cartData.setValue(it)
            }, {
                // The retry lambda given to handleFailure subscribes again by calling
                // observeFoodCart.
                handleFailure(it) { observeFoodCart() }
            })
            .addTo(disposables)
    }

    fun getCart(): LiveData<FoodCart> = cart

    /**
     * True when no cart has arrived, its items are null, or the list is empty. A cart holding one
     * item gives false.
     */
    fun isCartEmpty(): Boolean = cart.value?.items?.isNullOrEmpty() ?: true
}
