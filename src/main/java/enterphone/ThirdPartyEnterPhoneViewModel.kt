/*
 * Backs a screen where the user enters a phone number and a reference and has them checked as a
 * customer reference. Input arrives through updatePhoneNumber and updateReference, which keep the
 * accepted values in phoneNumber and reference and send an InputValidation action carrying both.
 * Loads started in init send the user's phone number and fill the wallet, and validateData turns
 * the use case's results into actions. onReduceState maps each action to exactly one ViewState, so
 * the view only sees states.
 */
package enterphone

import android.content.res.Resources
import app.account2.UserWallet
import app.domain.inject.ValidateCustomerRef
import app.domain.inject.ValidateCustomerRefUseCase
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import customer.CustomerRef
import enterphone.ThirdPartyEnterPhoneViewModel.ViewAction.*
import enterphone.ThirdPartyEnterPhoneViewModel.ViewState.*
import resource.Resource
import kotlinx.coroutines.flow.collect

internal class ThirdPartyEnterPhoneViewModel(
    private val validateCustomerRef: ValidateCustomerRefUseCase,
    private val legacyBridgeManager: WalletDependencies,
) : BaseViewModel2<ThirdPartyEnterPhoneViewModel.ViewState, ThirdPartyEnterPhoneViewModel.ViewAction>(initialState = Idle) {

    /**
     * Null until the load started in init has set it.
     */
    private var userProfile: UserWallet? = null

    internal var phoneNumber = ""
        private set

    internal var reference = ""
        private set

    init {
        loadUserWallet()
        loadUserPhone()
    }

    /**
     * Returns the wallet's currency field, not a phone number, and an empty string while the
     * wallet is still unset.
     */
    internal fun getUserPhone() = userProfile?.currency ?: ""

    internal fun updatePhoneNumber(phoneNumber: String, phoneValidation: Boolean) {
        // A number rejected by the caller is stored as empty, so updatePhoneNumber("0712", false)
        // leaves phoneNumber "" and phoneValidation false.
        this.phoneNumber = if (phoneValidation) phoneNumber else ""
        this.sendInputValidation()
    }

    internal fun updateReference(reference: String) {
        // A blank reference such as "  " is stored as empty, so referenceValidation becomes false.
        this.reference = if (reference.isNotBlank()) reference else ""
        this.sendInputValidation()
    }

    /**
     * Sends both fields together, so every update carries the current value of the other input as
     * well.
     */
    private fun sendInputValidation() {
        this.sendAction(
            viewAction = InputValidation(
                phoneNumber = phoneNumber,
                phoneValidation = phoneNumber.isNotBlank(),
                reference = reference,
                referenceValidation = reference.isNotBlank()
            )
        )
    }

    private fun loadUserPhone() {
        launch {
            // Sends null as the phone number when no user details are returned.
            sendAction(viewAction = UserPhoneLoaded(legacyBridgeManager.interactor.getUserDetails()?.phoneNumber))
        }
    }

    private fun loadUserWallet() {
        launch {
            userProfile = legacyBridgeManager.interactor.getUserWallet()
        }
    }

    /**
     * The `when` covers every ViewAction subtype. Idle is never produced here and is only the
     * initial state.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction) = when (viewAction) {
        is ValidCustomer -> OnValidCustomer(validCustomer = viewAction.validCustomer)
        is InputValidation -> OnInputValidation(
            phoneNumber = viewAction.phoneNumber,
            phoneValidation = viewAction.phoneValidation,
            reference = viewAction.reference,
            referenceValidation = viewAction.referenceValidation
        )
        is UserPhoneLoaded -> OnUserPhoneLoaded(phoneNumber = viewAction.phoneNumber)
        is ResourceNotFoundAction -> ResourceNotFoundState
    }

    /**
     * Success results and failure results each send one action. Any other kind of emission sends
     * nothing.
     */
    internal fun validateData(request: ValidateCustomerRef) {
        launchAndRegisterJob {
            validateCustomerRef(parameters = request).collect {
                if (it is Resource.Success) {
                    // The success data may be null and is passed on as it is.
                    sendAction(viewAction = ValidCustomer(validCustomer = it.data))
                }
                if (it is Resource.Failure) {
                    val error = it.exception
                    val errorMessage = it.message
                    error.printStackTrace()
                    // A missing resource gets its own state instead of the generic failure handling
                    if (error is Resources.NotFoundException) {
                        sendAction(viewAction = ResourceNotFoundAction)
                    } else {
                        // An absent failure message is passed as an empty string.
                        handleFailure(failure = error, message = errorMessage.orEmpty())
                    }
                }
            }
        }
    }

    sealed class ViewAction : Action {
        data class UserPhoneLoaded(val phoneNumber: String?) : ViewAction()
        data class ValidCustomer(val validCustomer: CustomerRef?) : ViewAction()
        object ResourceNotFoundAction : ViewAction()
        data class InputValidation(
            val phoneNumber: String?,
            val phoneValidation: Boolean,
            val reference: String?,
            val referenceValidation: Boolean
        ) : ViewAction()
    }

    sealed class ViewState : State {
        object Idle : ViewState()
        data class OnUserPhoneLoaded(val phoneNumber: String?) : ViewState()
        data class OnValidCustomer(val validCustomer: CustomerRef?) : ViewState()
        object ResourceNotFoundState : ViewState()
        data class OnInputValidation(
            val phoneNumber: String?,
            val phoneValidation: Boolean,
            val reference: String?,
            val referenceValidation: Boolean
        ) : ViewState()
    }
}
