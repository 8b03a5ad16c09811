/*
 * Adds menus to the food cart and handles reorder requests, and reports results through Rx
 * subjects and LiveData. updateFoodCart sends a CartRequest. On success the menu goes out on
 * menus. On failure, handleUpdateFailure gives handleFailure a block that repeats the request.
 * checkSameMerchantAndAdd runs the merchant check, and on success it emits the buffet menu on
 * reorderRequests. If the check fails with NeedsToOverrideFoodCart, the cart is reset before that
 * emit. Creating the model starts the country and top-up lookup, and every subscription is added
 * to disposables.
 */
package app.food3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.menu.BuffetMenuUI
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import di.core.CartRequest
import di.core.FoodCheckoutUseCase
import di.core.FoodStringUseCase
import di.core.ReplaceCartUseCase
import di.core.merchantIdParam
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class FoodCartViewModel(
    private val updateFoodCartUseCase: ReplaceCartUseCase,
    private val checkSameMerchantUseCase: FoodStringUseCase,
    private val resetFoodCartUseCase: FoodCheckoutUseCase,
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel2() {

  /**
   * A PublishSubject does not replay, so a subscriber only gets menus emitted after it subscribes.
   * Posts made before the screen observes are lost.
   */
  private val menuSubject: PublishSubject<Menu> = PublishSubject.create()
  val menus: Observable<Menu> = menuSubject
  /**
   * Emits each buffet menu that has passed the merchant check or a cart reset. Like menus, it does
   * not replay.
   */
  private val reorderRequestSubject: PublishSubject<BuffetMenuUI> = PublishSubject.create()
  val reorderRequests: Observable<BuffetMenuUI> = reorderRequestSubject
  private val _countryCode = MutableLiveData<String>()
  val countryCode: LiveData<String> = _countryCode
  private val _hasTopUp = MutableLiveData<Boolean>()
  val hasTopUp: LiveData<Boolean> = _hasTopUp

  private val _errorMessage = MutableLiveData<String>()
  private val _successMessage = MutableLiveData<String>()

  /** Messages for the user about the cart: errors and confirmations. */
  fun errorMessage(): LiveData<String> = _errorMessage

  fun successMessage(): LiveData<String> = _successMessage

  init {
    loadCountryAndFeatures()
  }

  private fun onNeedsOverrideFoodCart(buffetMenu: BuffetMenuUI) {
    resetCart(buffetMenu)
  }

  private fun onSameMerchantOverride(buffetMenu: BuffetMenuUI) {
    reorderRequestSubject.onNext(buffetMenu)
  }

  private fun handleOverrideFailure(
      buffetMenu: BuffetMenuUI,
      merchantId: String,
      throwable: Throwable
  ) {
    // Only NeedsToOverrideFoodCart leads to a reset and then the emit. Any other error gives a
    // block that reruns the same merchant check with the same id.
    handleFailure(throwable) {
      when (throwable) {
        is Failure.NeedsToOverrideFoodCart -> onNeedsOverrideFoodCart(buffetMenu)
        else -> checkSameMerchantAndAdd(merchantId, buffetMenu)
      }
    }
  }

  /**
   * The reorder request is emitted only after the reset completes; a failure goes to handleFailure
   * with the reset as retry.
   */
  private fun resetCart(buffetMenu: BuffetMenuUI) {
    resetFoodCartUseCase.build(Unit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { onSameMerchantOverride(buffetMenu) },
            { handleFailure(it) { resetCart(buffetMenu) } }
        )
        .addTo(disposables)
  }

  fun checkSameMerchantAndAdd(
      merchantId: String,
      buffetMenu: BuffetMenuUI
  ) {
    checkSameMerchantUseCase.build(merchantIdParam(merchantId))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { onSameMerchantOverride(buffetMenu) },
            { handleOverrideFailure(buffetMenu, merchantId, it) }
        )
        .addTo(disposables)
  }

  private fun processCountryAndFeatures(
      pair: Pair<CountryCity, List<Feature>>
  ) {
    val (cc, features) = pair
    // The ISO code is uppercased with the device's default locale, so "de" becomes "DE".
    _countryCode.value =
        cc.countryIsoCode.uppercase(Locale.getDefault())
    // True if at least one feature is TOP_UP. An empty feature list gives false.
    val hasTopUp = features.any { it.featureName == FeatureName.TOP_UP }
    _hasTopUp.value = hasTopUp
  }

  /**
   * Both config sources must succeed before either LiveData is set; a failure goes to
   * handleFailure, so on failure neither is set.
   */
  private fun loadCountryAndFeatures() =
      addDisposable(
          Single.zip(
                  configurationRepository.getCountryCity(),
                  configurationRepository.getFeatures2()
              ) { city, features -> city to features }
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeBy(
                  onSuccess = ::processCountryAndFeatures,
                  onError = { handleFailure(it) {} }
              )
      )

  private fun postMenu(menu: Menu) {
    menuSubject.onNext(menu)
  }

  private fun handleUpdateFailure(
      menu: Menu,
      merchant: Merchant,
      replaceFoodCart: Boolean,
      it: Throwable
  ) {
    handleFailure(it) {
      // NeedsToOverrideFoodCart gives a retry with replacement forced to true. Any other error
      // retries with the caller's flag unchanged, so a first call with false is retried with
      // false.
      when (it) {
        is Failure.NeedsToOverrideFoodCart -> updateFoodCart(merchant, menu, true)
        else -> updateFoodCart(merchant, menu, replaceFoodCart)
      }
    }
  }

  fun updateFoodCart(
      merchant: Merchant,
      menu: Menu,
      replaceFoodCart: Boolean = false
  ) {
    // replaceFoodCart defaults to false, so the first attempt does not ask to replace the cart.
    // Replacement comes from the caller or from handleUpdateFailure.
    updateFoodCartUseCase.build(CartRequest(merchant, menu, replaceFoodCart))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { postMenu(menu) },
            { handleUpdateFailure(menu, merchant, replaceFoodCart, it) }
        )
        .addTo(disposables)
  }
}
