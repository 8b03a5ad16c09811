/*
 * Loads the local user once on creation and keeps a trimmed full name and the phone number in
 * memory. emitNameAndPhone publishes the pair only after both are known, and the match methods
 * compare input for exact equality against the stored values.
 */
package app.sendcontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.helpers.safeLet
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class SenderProfileViewModel(private val localUserUseCase: GetLocalUserUseCase) : BaseViewModel2() {
    private var fullName : String? = null
    private var phoneNumber : String? = null
    private val nameAndPhoneData = MutableLiveData<Pair<String, String>>()
    val nameAndPhone: LiveData<Pair<String, String>> = nameAndPhoneData

    init {
        loadLocalUser()
    }

    private fun loadLocalUser() {
        localUserUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user: User ->
                this.fullName = "${user.firstName?.trim().orEmpty()} ${user.lastName?.trim().orEmpty()}".trim()
                this.phoneNumber = user.phoneNumber
            }, { error -> onUserLoadError(error) }).addTo(disposables)
    }

    private fun onUserLoadError(e: Throwable) {
        // The retry passed to handleFailure repeats the whole load.
        handleFailure(e) { loadLocalUser() }
    }

    fun emitNameAndPhone(){
        // Before the user has loaded, or if the phone is null, nothing is posted; postValue can be
        // called from any thread.
        safeLet(fullName, phoneNumber) { name, number ->
            nameAndPhoneData.postValue(name to number)
        }
    }

    fun matchesName(name: String): Boolean {
        // Returns false until a user has loaded, since fullName is still null then.
        return fullName == name
    }

    fun matchesPhone(number: String): Boolean {
        return phoneNumber == number
    }
}
