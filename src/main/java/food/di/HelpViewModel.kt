/*
 * Exposes a shop-service flag, loaded when the view model is built, and a help phone number,
 * loaded only when loadHelpPhone is called. Each request delivers on the main thread, sets its
 * MutableLiveData and joins the base disposables; a failure reaches handleFailure with a lambda
 * that repeats the same load.
 */
package food.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import app.repository.ConfigurationRepository2
import di.core.FoodHealthUseCase

class HelpViewModel (
  private val configurationRepository: ConfigurationRepository2,
  private val isShopServiceUseCase: FoodHealthUseCase
) : BaseViewModel2() {

  /**
   * Init blocks and property initialisers run in declaration order, so this request starts before
   * the LiveData fields below are set; its result reaches them only after the main-thread
   * observeOn hop.
   */
  init {
    loadShopService()
  }

  private val helpPhoneData: MutableLiveData<String> = MutableLiveData()

  private val shopServiceData: MutableLiveData<Boolean> = MutableLiveData()
  val shopService: LiveData<Boolean>
    get() = shopServiceData

  val helpPhone: LiveData<String>
    get() = helpPhoneData

  private fun loadShopService() {
    isShopServiceUseCase.build(Unit)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer(::postShopService), Consumer { error ->
        error.handleFailure { loadShopService() }
      })
      .addTo(disposables)
  }

  fun loadHelpPhone() {
    configurationRepository.getConfiguration()
      .map { configuration -> configuration.toHelpPhoneNumber() }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer(::postHelpPhone), Consumer { error ->
        error.handleFailure { loadHelpPhone() }
      })
      .addTo(disposables)
  }

  private fun postShopService(isShopService: Boolean) {
    shopServiceData.value = isShopService
  }

  private fun Configuration.toHelpPhoneNumber() = this.helpPhoneNumber

  private fun postHelpPhone(phoneNumber: String) {
    helpPhoneData.value = phoneNumber
  }

  /**
   * handleFailure(this, block) resolves to a two-argument member, and this extension compiles to
   * the same JVM signature, hence the rename.
   */
  @JvmName("handleThisFailure")
  private fun Throwable.handleFailure(block: () -> Unit) = handleFailure(this, block)

}
