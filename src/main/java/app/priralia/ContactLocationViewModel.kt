/*
 * Tracks a chosen map place, a picked contact and the user's own contact for a screen, exposing
 * each through LiveData. Places come from two paths: reverseGeocode turns coordinates into an
 * address, and loadPlaceDetails looks up a place id. Both write into one RidePlaceState stream,
 * which resetState and failures also drive. loadUserContact combines the configured country with
 * the local user to build a phone contact, and setContact stores whatever contact the UI picks.
 * Every subscription is added to the base class's disposables, and results are observed on the
 * main thread before any LiveData is set.
 */
package app.priralia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking.RidePlaceState
import app.databinding.br.ResourceIds
import app.helpers.getCountryCallingCode
import app.helpers.isValidPhone
import app.helpers.parseCountryAndNumberOrNull
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import domain.usecase.place.GetLocationFromLatLngParams
import domain.usecase.place.GetLocationUseCase
import domain.usecase.place.GetPlaceDetailsUseCase
import domain.usecase.place.PlaceDetailsParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.Disposable

class ContactLocationViewModel(
        private val locationFromLatLngUseCase: GetLocationUseCase,
        private val placeDetailsUseCase: GetPlaceDetailsUseCase,
        private val configurationRepository: ConfigurationRepository2,
        private val localUserUseCase: GetLocalUserUseCase,
        private val context: Context
) : BaseViewModel2() {

    private val _state = MutableLiveData<RidePlaceState>()
    val stateLiveData: LiveData<RidePlaceState> get() = _state

    private val _currentContact = MutableLiveData<Contact>()
    val currentContactLiveData: LiveData<Contact> get() = _currentContact

    /**
     * Synchronous read of the picked contact; it stays null until setContact runs.
     */
    val currentContactValue get() = _currentContact.value

    private val _userContact = MutableLiveData<Contact>()
    val userContactLiveData: LiveData<Contact> get() = _userContact

    /**
     * Holds the latest reverse-geocode subscription so the next call can cancel it. That
     * subscription is also in disposables, so it is cleared together with the view model.
     */
    private var reverseGeocodeDisposable: Disposable? = null

    init {
        // Starting with NoSelection gives observers a state before any lookup finishes.
        _state.value = RidePlaceState.NoSelection.instance
    }

    fun reverseGeocode(latLng: LatLng) {
        // Cancelling the previous lookup keeps a slow, older result from overwriting the place for
        // newer coordinates.
        reverseGeocodeDisposable?.dispose()
        reverseGeocodeDisposable = locationFromLatLngUseCase
                .getLocation(
                        GetLocationFromLatLngParams(
                                latLng.latitude,
                                latLng.longitude
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Clears any earlier selection while the new address is resolved.
                    _state.value = RidePlaceState.NoSelection.instance
                }
                .subscribe({ location ->
                    _state.value = RidePlaceState.PlaceSelected(Location(location.latitude, location.longitude, location.address))
                }, {
                    // The retry action reruns reverseGeocode with the same coordinates. Unlike the
                    // other loaders, the failure is shown through the place state rather than
                    // handleFailure.
                    val e = toFailure(it) { reverseGeocode(latLng) }
                    showFailure(e)
                })
                .addTo(disposables)
    }

    fun loadUserContact() {
        Singles.zip(
                        configurationRepository.getCountryCity(),
                        localUserUseCase.invoke(Unit)
                )
                { c, u ->
                    c to u
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The calling code gets a leading plus, so a lookup returning 44 gives "+44".
                    val callingCode = "+" + context.getCountryCallingCode(it.first.countryIsoCode)
                    // Only the national-number part of the parsed pair is kept; an unparseable or
                    // missing phone gives "", which then fails the validity check.
                    val number = context.parseCountryAndNumberOrNull(it.second.phoneNumber.orEmpty())?.second
                            ?: ""
                    // An invalid number publishes nothing, so _userContact keeps whatever value it
                    // had before.
                    if (context.isValidPhone(callingCode, number)) {
                        // Each name part is trimmed and a null part becomes empty. For example,
                        // first name " Ada " with no last name gives "Ada " with a trailing space,
                        // and the phone is the calling code plus the national number, such as
                        // "+44" + "7700900123".
                        val contact = Contact("${it.second.firstName?.trim().orEmpty()} ${it.second.lastName?.trim().orEmpty()}",
                                callingCode + number)
                        _userContact.value = contact
                    }
                }, {
                    // Retrying reruns both lookups, because the zip needs both results.
                    handleFailure(it) {
                        loadUserContact()
                    }
                })
                .addTo(disposables)
    }

    fun loadPlaceDetails(placeId: String) {
        placeDetailsUseCase.getPlaceDetails(
                PlaceDetailsParams(placeId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The loading flag brackets only the place-details request, not the geocode or
                    // contact loads.
                    setLoading(true)
                }
                .doAfterTerminate {
                    // doAfterTerminate runs after both success and error, so the loading flag is
                    // cleared on either path.
                    setLoading(false)
                }.subscribe({
                    // moveMap = true asks for the map to follow the looked-up place.
                    // reverseGeocode leaves it unset, because that position already came from the
                    // map.
                    _state.value = RidePlaceState.PlaceSelected(Location(
                            it.location.latitude,
                            it.location.longitude,
                            it.location.address
                    ), moveMap = true)
                }, {
                    handleFailure(it) {
                        loadPlaceDetails(placeId)
                    }
                }).addTo(disposables)
    }

    /**
     * Returns to the same NoSelection state set at construction.
     */
    fun resetState() {
        _state.value = RidePlaceState.NoSelection.instance
    }

    fun setContact(contact: Contact) {
        _currentContact.value = contact
    }

    /**
     * Turns a failure into a PlaceError. A failure with its own message uses that message, and any
     * other failure uses the generic error string. It also flags OutOfDeliveryArea failures and
     * passes on the failure's retry action.
     */
    private fun showFailure(failure: Failure) {
        val message = when (failure) {
            is Failure.FailureWithMessage -> failure.msg
            else -> resourcesProvider.get().getString(ResourceIds.StringRes.genericError)
        }
        _state.value = RidePlaceState.PlaceError(message,
                failure is Failure.OutOfDeliveryArea,
                failure.retryAction)
    }
}
