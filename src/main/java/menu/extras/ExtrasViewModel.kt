/*
 * Loads the extras for one menu item through MenuExtrasFetcher and publishes them as LiveData for
 * the UI. loadExtras normalizes the item id with CartIdNormalizer, delays the delivered result by
 * 250 ms, then switches to the main thread, turning the base loading flag on at subscription and
 * off at termination. Failures go to handleFailure with a retry callback that reruns the same
 * load, and each subscription is added to the base disposables.
 */
package menu.extras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.food.MenuItem
import food.CartIdNormalizer
import food.MenuExtrasFetcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class ExtrasViewModel(
    private val getExtrasByMerchantUseCase: MenuExtrasFetcher,
) : BaseViewModel2() {

    private val extrasData = MutableLiveData<List<MenuItem.Extra>>()
    val extras: LiveData<List<MenuItem.Extra>> = extrasData

    fun loadExtras(menuItem: String) {
        getExtrasByMerchantUseCase.fetchMenuExtras(CartIdNormalizer.normalize(menuItem))
            .delay(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingOnSubscribe(disposable = it) }
            .doAfterTerminate { hideLoadingOnTerminate() }
            .subscribe({ list ->
                extrasData.setValue(list.map { it.copy() })
            }, { err ->
                handleFailure(err) { loadExtras(menuItem) }
            })
            .addTo(disposables)
    }

    private fun showLoadingOnSubscribe(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingOnTerminate() {
        setLoading(false)
    }
}
