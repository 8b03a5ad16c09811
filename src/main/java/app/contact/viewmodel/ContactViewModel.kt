/*
 * Loads the locally stored user once, when the view model is created, and turns it into a Contact
 * flagged as the same user. The result reaches observers through LiveData and is also kept in a
 * field for synchronous reads and comparisons. The load runs on the io scheduler and delivers on
 * the main thread. A failure goes to the base class's failure handler, which is given a retry that
 * repeats the whole load.
 */
package app.contact.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.ride.Contact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ContactViewModel(
    private val getLocalUserUseCase: GetLocalUserUseCase
) : BaseViewModel2() {

    private val mutableContact = MutableLiveData<Contact>()
    private val contactLiveData: LiveData<Contact> = mutableContact

    private var contact: Contact? = null

    init {
        loadUser()
    }

    private fun loadUser() {
        getLocalUserUseCase(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toContact() }
            .subscribe(
                { onContactLoaded(it) },
                { onLoadError(it) })
            .addTo(disposables)
    }

    private fun User.toContact(): Contact {
        return Contact(
            name = "$firstName ${lastName ?: ""}",
            phoneNumber = phoneNumber.orEmpty(),
            isSameUser = true
        )
    }

    private fun onContactLoaded(contact: Contact) {
        // postValue delivers to observers on a later main-thread pass, while the field below is
        // set at once, so getCurrentContact can return the contact before observers have received
        // it.
        mutableContact.postValue(contact)
        this.contact = contact
    }

    private fun onLoadError(throwable: Throwable) {
        handleFailure(throwable) {
            loadUser()
        }
    }

    fun getContact(): LiveData<Contact> {
        return contactLiveData
    }

    fun getCurrentContact(): Contact? {
        return contact
    }

    /**
     * Matches on phone number and name only, not on isSameUser, so a contact built elsewhere with
     * the same two values counts as the same.
     */
    fun isSameContact(contact: Contact) =
        this.contact?.phoneNumber == contact.phoneNumber &&
                this.contact?.name == contact.name
}
