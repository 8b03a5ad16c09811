/*
 * Loads banks as soon as the view model is created and keeps them in an immutable ViewState. Each
 * Success result from the use case becomes a BanksLoadedAction, which onReduceState turns into a
 * new state holding that list, while a Failure goes to handleFailure with its message, or an empty
 * string when the message is null.
 */
package banks

import bankaccount.Bank
import telranex.GetBanksUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import resource.Resource
import kotlinx.coroutines.flow.collect

class BanksListViewModel(private val getBanksUseCase: GetBanksUseCase) :
    BaseViewModel2<BanksListViewModel.ViewState, BanksListViewModel.BanksViewAction>(BanksListViewModel.ViewState()) {

    init {
        loadBanks()
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: BanksViewAction
    ): ViewState = when (viewAction) {
        is BanksViewAction.BanksLoadedAction -> currentState.copyWithBanks(viewAction.banks)
    }

    data class ViewState(val banks: List<Bank> = emptyList()) : BaseViewModel2.State {
        /**
         * Builds a fresh state rather than calling copy; the two agree only while banks is the
         * sole field.
         */
        fun copyWithBanks(banks: List<Bank>) = ViewState(banks = banks)
    }

    sealed class BanksViewAction : BaseViewModel2.Action {
        class BanksLoadedAction(val banks: List<Bank>) : BanksViewAction()
    }

    fun loadBanks() {
        launchAndRegisterJob {
            getBanksUseCase(Unit).collect {
                // Any Resource state other than Failure and Success is ignored.
                when (it) {
                    is Resource.Failure -> handleFailure(it.error, it.message.orEmpty())
                    is Resource.Success -> sendAction(BanksViewAction.BanksLoadedAction(it.data))
                    else -> Unit
                }
            }
        }
    }
}
