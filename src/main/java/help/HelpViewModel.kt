/*
 * Fetches the help phone number from the configuration only when loadHelpPhoneNumber is called,
 * since nothing loads at construction. The configuration is read on the io scheduler and reduced
 * to its phone number, then observed on the main thread and published through helpPhoneNumber.
 */
package help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2 as BaseViewModel
import app.repository.ConfigurationRepository2 as ConfigurationRepository
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class HelpViewModel(
  private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

  private val helpPhoneNumberData = MutableLiveData<String>()
  val helpPhoneNumber: LiveData<String> = helpPhoneNumberData

  /**
   * Each call starts a new subscription tracked in disposables, and earlier calls are not
   * cancelled.
   */
  fun loadHelpPhoneNumber() {
      configurationRepository.getConfiguration()
          .map(::mapHelpPhoneNumber)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(::postHelpPhoneNumber, ::onHelpError)
          .addTo(disposables)
  }

  private fun mapHelpPhoneNumber(configuration: Configuration): String {
    return configuration.helpPhoneNumber
  }

  /**
   * This posts with postValue rather than setValue, unlike the other view models in these files.
   */
  private fun postHelpPhoneNumber(helpPhoneNumber: String) =
      helpPhoneNumberData.postValue(helpPhoneNumber)

  /**
   * Errors are only reported, with no retry callback, so reloading is up to the caller.
   */
  private fun onHelpError(throwable: Throwable) =
      reportFailure(throwable)
}
