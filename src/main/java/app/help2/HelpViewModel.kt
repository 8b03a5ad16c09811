/*
 * Supplies a help screen with a support phone number, an order, its rating and a country ISO code,
 * each exposed as read-only LiveData backed by a private mutable one. Every load runs its request
 * on the io scheduler, delivers on the Android main thread and adds the subscription to the
 * inherited disposables. The order and rating loads start side by side, while the country request
 * is chained after a successful order load. Each failure goes to handleFailure with a lambda that
 * repeats the same load with the same argument.
 */
package app.help2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.order.usecase.GetOrderUseCase
import app.order.usecase.OrderIdResolver
import app.repository.ConfigurationRepository2
import app.repository.RatingRepository
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.order.Order
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class HelpViewModel(
    private val configurationRepository: ConfigurationRepository2,
    private val ratingServiceRepository: RatingRepository,
    private val getOrderDetailsUseCase: GetOrderUseCase
) : BaseViewModel2() {

    private val mutableHelpPhone = MutableLiveData<String>()
    val helpPhone: LiveData<String> = mutableHelpPhone

    private val mutableCountryIso = MutableLiveData<String>()
    val countryIso: LiveData<String> = mutableCountryIso

    private val mutableRating = MutableLiveData<Int?>()
    val rating: LiveData<Int?> = mutableRating

    private val mutableOrder = MutableLiveData<Order>()
    val order: LiveData<Order> = mutableOrder

    fun loadHelpPhone() {
        configurationRepository.getConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onHelpPhoneLoaded, ::onHelpPhoneError)
            .addTo(disposables)
    }

    private fun onHelpPhoneLoaded(configuration: Configuration) {
        mutableHelpPhone.value = configuration.helpPhoneNumber
    }

    private fun onHelpPhoneError(e: Throwable) {
        // The retry action calls loadHelpPhone again, which starts a new subscription.
        handleFailure(e)  { loadHelpPhone() }
    }

    /**
     * Both requests start at once with no ordering between them, so rating may arrive before or
     * after the order.
     */
    fun loadOrderAndRating(id: String) {
        loadOrderDetails(id)
        loadRating(id)
    }

    /**
     * The retry lambda keeps the raw orderId, so a retry passes it through OrderIdResolver again.
     */
    private fun loadOrderDetails(orderId: String) {
        getOrderDetailsUseCase
            .execute(OrderIdResolver.resolveOrderId(orderId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onOrderLoaded, { error -> onOrderError(error, orderId) })
            .addTo(disposables)
    }

    private fun onOrderLoaded(order: Order) {
        // postValue is used here although the callback already runs on the main thread; the value
        // is delivered to observers on a later main-thread pass, queued before the country's, whose
        // observer reads the order.
        mutableOrder.postValue(order)
        // The country is requested only after an order arrives, so countryIso stays unset while
        // the order load keeps failing.
        loadCountry()
    }

    private fun onOrderError(e: Throwable, orderId: String) {
        handleFailure(e) { loadOrderDetails(orderId) }
    }

    private fun loadRating(tripId: String) {
        ratingServiceRepository.getTripRating(tripId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRatingLoaded, { error -> onRatingError(error, tripId) })
            .addTo(disposables)
    }

    private fun onRatingLoaded(rating: Int?) {
        // A rating of 0 is published as null, so 0 becomes null, 4 stays 4, and null stays null.
        mutableRating.postValue(if (rating == 0) null else rating)
    }

    private fun onRatingError(e: Throwable, tripId: String) {
        handleFailure(e) { loadRating(tripId) }
    }

    private fun loadCountry() {
        configurationRepository.getCountryCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCountryLoaded, { error -> onCountryError(error) })
            .addTo(disposables)
    }

    private fun onCountryLoaded(city: CountryCity) {
        // The value is set directly because this callback runs on the main thread.
        mutableCountryIso.value = city.countryIsoCode
    }

    private fun onCountryError(e: Throwable) {
        handleFailure(e) { loadCountry() }
    }
}
