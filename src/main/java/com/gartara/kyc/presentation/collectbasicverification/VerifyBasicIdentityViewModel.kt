/*
 * Holds the names typed into a basic identity form as immutable state. The on...Updated methods
 * wrap each input in an action for sendAction, and onReduceState maps each action to a copy of the
 * state with only that field replaced. Submitting only navigates to the summary screen.
 */
package com.gartara.kyc.presentation.collectbasicverification

import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.core.presentation.navigation.NavigationManager

class VerifyBasicIdentityViewModel(
    private val navigationManager: NavigationManager
) : BaseViewModel<VerifyBasicIdentityViewModel.ViewState, VerifyBasicIdentityViewModel.ViewAction>(ViewState()) {

    /**
     * The when has no else branch, because ViewAction is sealed, so adding a new action will not
     * compile until it gets a branch here.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.FirstNameUpdated -> currentState.copy(legalFirstName = viewAction.firstName)
            is ViewAction.LastNameUpdated -> currentState.copy(legalLastName = viewAction.lastName)
            is ViewAction.NickNameUpdated -> currentState.copy(nickName = viewAction.nickName)
        }

    data class ViewState(
        val legalFirstName: String? = null,
        val legalLastName: String? = null,
        val nickName: String? = null
    ) : BaseViewState {
        /**
         * Valid only when both legal names are non-null and non-empty. The nickname is optional,
         * and a name of only spaces such as " " still passes.
         */
        fun isValid(): Boolean = !(this.legalFirstName.isNullOrEmpty()) && !(this.legalLastName.isNullOrEmpty())
    }

    sealed class ViewAction : BaseAction {
        data class FirstNameUpdated(val firstName: String?) : ViewAction()
        data class LastNameUpdated(val lastName: String?) : ViewAction()
        data class NickNameUpdated(val nickName: String?) : ViewAction()
    }

    fun onFirstNameUpdated(firstName: String?) = sendAction(ViewAction.FirstNameUpdated(firstName))

    fun onLastNameUpdated(lastName: String?) = sendAction(ViewAction.LastNameUpdated(lastName))

    fun onNicknameUpdated(nickName: String?) = sendAction(ViewAction.NickNameUpdated(nickName))

    /**
     * Navigates without calling isValid or reading the current state.
     */
    fun onSubmitVerification() = navigationManager.navigate(VerifyBasicIdentityFragmentDirections.toSummaryFragment())
}
