/*
 * Picks a notification style and a title/subtitle pair for the country, using two
 * CountryResolutionManager instances. Both managers get their Uganda and Nigeria entries in init,
 * before resolveStored is called, so each lookup has entries to resolve against. The style lookup
 * is subscribed on the io scheduler and delivered on the main thread. The title lookup sets no
 * schedulers, so its callbacks run wherever that Single emits. Both subscriptions are tied to the
 * view model's disposables.
 */
package app.stateui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.databinding.br.ResourceIds.StringRes
import country.CountryResolutionManager
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ui.model.NotificationStyle
import ui.model.NotificationStyle.DefaultNotificationStyle
import ui.model.NotificationStyle.PromoNotificationStyle

/**
 * Registers per-country notification style and title strings, then resolves them for the stored
 * country (Uganda's for a country with none of its own, or none stored).
 */
class StateTitleViewModel(stateResolutionManager: CountryResolutionManager<NotificationStyle>,
                          titleAndSubtitleResolutionManager: CountryResolutionManager<Pair<Int, Int>>
) : BaseViewModel2() {

    /**
     * Holds a string resource id, not text; the view resolves it.
     */
    private val _title = MutableLiveData<Int>()
    val titleLiveData: LiveData<Int> get() = _title

    private val _subtitle = MutableLiveData<Int>()
    val subtitleLiveData: LiveData<Int> get() = _subtitle

    /**
     * Receives the resolved style, either PromoNotificationStyle for Uganda or
     * DefaultNotificationStyle for Nigeria.
     */
    private val _stateResult = MutableLiveData<NotificationStyle>()
    val stateResultLiveData: LiveData<NotificationStyle> get() = _stateResult

    init {
        val ug = CountryIso2AlphaCode.UGANDA
        val ng = CountryIso2AlphaCode.NIGERIA

        // Registration must come before the resolveStored calls below, which read these entries.
        stateResolutionManager.register(ug, PromoNotificationStyle)
        stateResolutionManager.register(ng, DefaultNotificationStyle)

        // Each pair is (title, subtitle): first feeds _title and second feeds _subtitle.
        titleAndSubtitleResolutionManager.register(ug, StringRes.ugandaStateTitle to StringRes.ugandaStateSubtitle)
        titleAndSubtitleResolutionManager.register(ng, StringRes.nigeriaStateTitle to StringRes.nigeriaStateSubtitle)

        // Set notification style state
        stateResolutionManager.resolveStored(ug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = {
                    _stateResult.value = it
                })
                .addTo(disposables)

        // Set Title and subtitle
        addDisposable(titleAndSubtitleResolutionManager.resolveStored(ug)
                .subscribeBy(onSuccess = {
                    _title.value = it.first
                    _subtitle.value = it.second
                }))
    }
}
