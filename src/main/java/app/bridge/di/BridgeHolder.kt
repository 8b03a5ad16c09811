package app.bridge.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.ride.Contact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Holds the contacts of one drop-off's receiver form: the current user's own contact, loaded as
 * soon as the holder exists, and the receiver chosen on the form.
 */
class BridgeHolder(
    private val getLocalUserUseCase: GetLocalUserUseCase
) : BaseViewModel2() {

    private val selectedContactData = MutableLiveData<Contact>()

    /** Emits the user's own contact once it has loaded. */
    val selectedContactLive: LiveData<Contact> = selectedContactData

    /** The user's own contact, null until it has loaded. */
    var lastContact: Contact? = null
        private set

    /** The receiver chosen on the form, null until one is selected. */
    var receiverContact: Contact? = null
        private set

    init {
        loadUser()
    }

    private fun loadUser() {
        getLocalUserUseCase(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toContact() }
            .subscribe({ onContactLoaded(it) }, { handleFailure(it) { loadUser() } })
            .addTo(disposables)
    }

    private fun User.toContact(): Contact =
        Contact("$firstName ${lastName ?: ""}", phoneNumber.orEmpty(), isSameUser = true)

    private fun onContactLoaded(contact: Contact) {
        lastContact = contact
        selectedContactData.value = contact
    }

    fun selectContact(contact: Contact) {
        receiverContact = contact
    }

    /** True when the contact has the user's own name and phone number. */
    fun isUserContact(contact: Contact): Boolean =
        lastContact?.phoneNumber == contact.phoneNumber && lastContact?.name == contact.name
}
