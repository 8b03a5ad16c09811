/*
 * Keeps the latest phone number and reference entered on this screen and reports whether each one
 * is valid. On creation it loads the user's stored phone number in a coroutine and emits it as a
 * state. After that, updatePhone and updateReference store their values and each sends an action
 * carrying both validity flags, which onReduceState turns into the matching ViewState. The two
 * fields are the state the update methods share, so each update reports the other field's last
 * value too.
 */
package app.bills.phone

import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel

class DomesticEnterPhoneViewModel(
    private val legacyBridgeManager: WalletDependencies
) : BaseViewModel<DomesticEnterPhoneViewModel.ViewState, DomesticEnterPhoneViewModel.ViewAction>(ViewState.Initial) {

    sealed class ViewState : BaseViewModel.State {

        object Initial : ViewState()

        data class ValidationUpdated(val phoneValidated: Boolean, val referenceValidated: Boolean) : ViewState()

        data class OnUserPhoneLoaded(val phoneNumber: String?) : ViewState()

    }

    sealed class ViewAction : BaseViewModel.Action {

        data class OnValidationUpdated(val phoneValidated: Boolean, val referenceValidated: Boolean) : ViewAction()

        data class UserPhoneLoaded(val phoneNumber: String?) : ViewAction()

    }

    /**
     * Null means no valid phone has been accepted; the caller decides validity and passes it as a
     * flag.
     */
    private var phone: String? = null
    /**
     * Null when the last reference was blank, so whitespace-only input counts as missing.
     */
    private var reference: String? = null

    init {
        getUserPhoneNumber()
    }

    private fun getUserPhoneNumber() {

        launch {

            // A null user-details result still sends an action, with a null phone number.
            legacyBridgeManager.interactor.getUserDetails().also {
                sendAction(ViewAction.UserPhoneLoaded(it?.phoneNumber))
            }

        }

    }

    fun updatePhone(newPhone: String?, valid: Boolean) {

        // An invalid number clears the field, e.g. updatePhone("0712", false) drops a previously
        // valid phone.
        phone = if (valid) newPhone else null

        sendAction(ViewAction.OnValidationUpdated(phone != null, reference != null))

    }

    fun updateReference(newReference: String) {

        reference = if (newReference.isBlank()) null else newReference

        sendAction(ViewAction.OnValidationUpdated(phone != null, reference != null))

    }

    /**
     * The new state ignores currentState, so the latest action alone decides what is shown.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when(viewAction) {
        is ViewAction.OnValidationUpdated -> ViewState.ValidationUpdated(viewAction.phoneValidated, viewAction.referenceValidated)

        is ViewAction.UserPhoneLoaded -> ViewState.OnUserPhoneLoaded(viewAction.phoneNumber)
    }

}
