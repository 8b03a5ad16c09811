/*
 * Drives the blocked-user screen by copying the current user into state and turning a support
 * request into a phone number or email address for the view to use. callHelpline and
 * sendEmailAddress only record a SupportType. The listener set up in initialize reacts to that
 * type: if no support info is held yet it fetches it for the given country, and otherwise it
 * dispatches CallHelpline or SendEmail. The reducer then copies the support info's phone or email
 * into one-shot Event fields. Call initialize before the support buttons are used, because on
 * their own the setters only update supportType.
 */
package com.gartara.auth.presentation.blocked

import androidx.lifecycle.viewModelScope
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.auth.domain.usecase.GetSupportInfoUseCase
import com.gartara.auth.domain.usecase.GetUserUseCase
import com.gartara.auth_api.domain.User
import phone.validation.Event
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import resource.Resource
import app.account2.SupportInfo

class BlockedUserViewModel(
    private val legacyBridgeManager: WalletDependencies,
    private val getUserUseCase: GetUserUseCase,
    private val getSupportInfoUseCase: GetSupportInfoUseCase
) : BaseViewModel2<BlockedUserViewModel.ViewState, BlockedUserViewModel.Action>(
    initialState = BlockedUserViewModel.ViewState(),
){

    init {
        // Keeps the state in sync with the current user
        viewModelScope.launch {
            getUserUseCase(Unit).collect {
                // Loading and failure results are ignored, so the state keeps the last user that
                // loaded successfully.
                if (it is Resource.Success) {
                    sendAction(Action.UpdateUser(it.data))
                }
            }
        }
    }

    fun callHelpline(){
        sendAction(Action.SetSupportType(SupportType.HELPLINE))
    }

    private fun fetchSupportInfo(type: SupportType, countryIso2AlphaCode: String){
        launchAndRegisterJob {
            getSupportInfoUseCase(GetSupportInfoUseCase.Parameters(countryIso2AlphaCode)).collect {
                if (it is Resource.Success) {
                    // The info must be stored before the follow-up action is sent, because the
                    // reducer reads the phone number or email from currentState.supportInfo.
                    sendAction(Action.UpdateSupportInfo(it.data))
                    when (type) {
                        SupportType.EMAIL_ADDRESS -> {
                            sendAction(Action.SendEmail)
                        }
                        SupportType.HELPLINE -> {
                            sendAction(Action.CallHelpline)
                        }
                    }
                } else if (it is Resource.Failure) {
                    // The lambda passed to handleFailure repeats the same fetch with the same type
                    // and country code.
                    handleFailure(it.error){
                        fetchSupportInfo(
                            type = type,
                            countryIso2AlphaCode = countryIso2AlphaCode
                        )
                    }
                }
            }
        }
    }

    fun initialize(countryIso2AlphaCode: String){
        viewModelScope.launch {
            subscribeToProperty(ViewState::supportType){type->
                type?.let {
                    // Once support info is cached, later requests skip the fetch and are
                    // dispatched at once.
                    if(currentState.supportInfo == null) {
                        fetchSupportInfo(
                            type = type,
                            countryIso2AlphaCode = countryIso2AlphaCode
                        )
                    } else {
                        when (type) {
                            SupportType.EMAIL_ADDRESS -> {
                                sendAction(Action.SendEmail)
                            }
                            SupportType.HELPLINE -> {
                                sendAction(Action.CallHelpline)
                            }
                        }
                    }
                }
            }
        }
    }
    fun logout(){
        viewModelScope.launch {
            legacyBridgeManager.interactor.logout()
        }
    }

    fun sendEmailAddress(){
        sendAction(Action.SetSupportType(SupportType.EMAIL_ADDRESS))
    }

    /**
     * The phone and email fields are Event wrappers so that the view can react to each request
     * once.
     */
    data class ViewState (
        val supportType: SupportType? = null,
        val supportInfo: SupportInfo? = null,
        val supportPhoneNumber: Event<String?>? = null,
        val supportEmailAddress: Event<String?>? = null,
        val user: User? = null,
    ): BaseViewModel2.State

    sealed class Action: BaseViewModel2.Action {
        /**
         * supportType is nullable, and the type?.let in initialize ignores a null value.
         */
        data class SetSupportType(val supportType: SupportType?) : Action()
        data class UpdateSupportInfo(val supportInfo: SupportInfo?) : Action()
        data class UpdateUser(val user: User?) : Action()
        object CallHelpline : Action()
        object SendEmail : Action()
    }

    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.SetSupportType -> {
                currentState.copy(
                    supportType = viewAction.supportType
                )
            }

            is Action.UpdateSupportInfo -> {
                currentState.copy(supportInfo = viewAction.supportInfo)
            }

            is Action.UpdateUser -> currentState.copy(user = viewAction.user)

            // Each request creates a new Event, so repeated taps give a fresh value even when the
            // number is the same. If supportInfo is null, this yields Event(null).
            Action.CallHelpline -> {
                currentState.copy(
                    supportPhoneNumber = Event(currentState.supportInfo?.phoneNumber)
                )
            }

            Action.SendEmail -> {
                currentState.copy(
                    supportEmailAddress = Event(currentState.supportInfo?.emailAddress)
                )
            }
        }
    }



}
