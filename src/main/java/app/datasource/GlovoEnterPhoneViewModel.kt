/*
 * Drives a screen that takes a phone number and a reference and then validates a courier ID for a
 * phone. Each input change stores the value and sends an InputValidation action, which
 * onReduceState turns into an OnInputValidation state. The user's loaded phone and a successful
 * validation go through the same path of action and then state. Construction starts two coroutines
 * with no order between them: one caches the user's wallet and one sends the user's phone.
 * validateData collects the use case's results, sends only successes as actions and passes
 * failures to handleFailure.
 */
package app.datasource

import app.account2.UserWallet
import app.datasource.GlovoEnterPhoneViewModel.ViewAction.InputValidation
import app.datasource.GlovoEnterPhoneViewModel.ViewAction.UserPhoneLoaded
import app.datasource.GlovoEnterPhoneViewModel.ViewAction.ValidCourierId
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import agent.ValidateCourierIdUseCase
import customer.GlovoCourierValidation
import resource.Resource
import kotlinx.coroutines.flow.collect

class GlovoEnterPhoneViewModel(
    private val validateCourierIdUseCase: ValidateCourierIdUseCase,
    private val legacyBridgeManager: WalletDependencies
) : BaseViewModel2<GlovoEnterPhoneViewModel.ViewState, GlovoEnterPhoneViewModel.ViewAction>(ViewState.Initial) {
    /**
     * Blank input, including whitespace only such as "  ", is stored as an empty string, and every
     * assignment republishes validation even when the value is unchanged.
     */
    var reference: String = ""
        set(value) {
            field = if (value.isNotBlank()) value else ""
            publishInputValidation()
        }

    /**
     * Only setPhoneNumber writes this, so it holds either a value the caller marked valid or an
     * empty string.
     */
    var phoneNumber: String = ""
        private set

    private var userAccount: UserWallet? = null

    init {
        loadUserWallet()
        loadUserPhone()
    }

    private fun loadUserPhone() {
        launch {
            sendAction(UserPhoneLoaded(legacyBridgeManager.interactor.getUserDetails()?.phoneNumber))
        }
    }

    private fun loadUserWallet() {
        launch {
            userAccount = legacyBridgeManager.interactor.getUserWallet()
        }
    }

    private fun publishInputValidation() {
        sendAction(
            InputValidation(
                phoneNumber = phoneNumber,
                phoneValidation = phoneNumber.isNotBlank(),
                reference = reference,
                referenceValidation = reference.isNotBlank()
            )
        )
    }

    /**
     * An invalid value clears the stored number, so setPhoneNumber("123", false) publishes
     * phoneNumber "" with phoneValidation false.
     */
    fun setPhoneNumber(value: String, isValid: Boolean) {
        phoneNumber = if (isValid) value else ""
        publishInputValidation()
    }

    /**
     * Each action maps to exactly one state and currentState is ignored, so the state depends only
     * on the latest action.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when (viewAction) {
        is ValidCourierId -> ViewState.OnValidCustomer(viewAction.validCustomer)
        is InputValidation -> ViewState.OnInputValidation(
            viewAction.phoneNumber,
            viewAction.phoneValidation,
            viewAction.reference,
            viewAction.referenceValidation
        )

        is UserPhoneLoaded -> ViewState.OnUserPhoneLoaded(viewAction.phoneNumber)
    }

    fun validateData(phone: String) {

        launchAndRegisterJob {

            validateCourierIdUseCase(ValidateCourierIdUseCase.Params(phone)).collect {
                // Other Resource variants send nothing, and a failure's stack trace is printed
                // before handleFailure gets the throwable and a non-null message.
                if (it is Resource.Success) {
                    sendAction(
                        ValidCourierId(it.data)
                    )
                }

                if (it is Resource.Failure) {
                    it.throwable.printStackTrace()

                    handleFailure(it.throwable, it.message.orEmpty())
                }
            }
        }
    }

    sealed class ViewAction : BaseViewModel2.Action {
        data class InputValidation(
            val phoneNumber: String?,
            val phoneValidation: Boolean,
            val reference: String?,
            val referenceValidation: Boolean
        ) : ViewAction()

        data class ValidCourierId(val validCustomer: GlovoCourierValidation?) : ViewAction()
        data class UserPhoneLoaded(val phoneNumber: String?) : ViewAction()
    }

    sealed class ViewState : BaseViewModel2.State {
        object Initial : ViewState()

        data class OnInputValidation(
            val phoneNumber: String?,
            val phoneValidation: Boolean,
            val reference: String?,
            val referenceValidation: Boolean
        ) : ViewState()

        data class OnValidCustomer(val validCustomer: GlovoCourierValidation?) : ViewState()
        data class OnUserPhoneLoaded(val phoneNumber: String?) : ViewState()
    }
}
