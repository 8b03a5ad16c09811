/*
 * Exposes the country ISO code from the local configuration as LiveData, alongside a single idle
 * view state. Construction starts collecting the configuration flow, and each Success or Failure
 * emission is copied into languageLiveData, which observers read through the read-only language
 * property. The reducer returns the current state for every action, so the view state never leaves
 * IdleState.
 */
package app.payment2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.usecases.GetConfigurationUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import resource.Resource
import kotlinx.coroutines.flow.collect

class MobileMoneyDepositViewModel(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase
) : BaseViewModel2<MobileMoneyDepositViewModel.ViewState, MobileMoneyDepositViewModel.ViewAction>(ViewState.IdleState) {

    /**
     * Written only by updateLanguage.
     */
    private val languageLiveData =  MutableLiveData<Resource<String>>()

    val language : LiveData<Resource<String>> = languageLiveData

    /**
     * Loading starts as soon as the view model is created, so observers need no trigger call.
     */
    init {
        updateLanguage()
    }

    sealed class ViewState : State {
        object IdleState : ViewState()
    }

    sealed class ViewAction : Action

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
       return currentState
    }

    private fun updateLanguage(){
        launch {
            // Emissions other than Success or Failure leave the LiveData unchanged.
            getLocalConfigurationUseCase.invoke(Unit).collect {result ->
                 when(result){
                     is Resource.Success -> {
                         // A null countryIsoCode becomes an empty string, so observers always
                         // receive a non-null value on success.
                         languageLiveData.value = Resource.Success(result.data.countryIsoCode.orEmpty())
                     }
                     is Resource.Failure -> {
                         // The failure's throwable and message are forwarded unchanged.
                         languageLiveData.value = Resource.Failure(result.throwable,result.message)
                     }
                     else -> Unit
                 }
            }
        }
    }

}
