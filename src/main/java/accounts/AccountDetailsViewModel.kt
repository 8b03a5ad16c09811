/*
 * Loads the last used bank accounts as soon as the view model is created and tracks which one is
 * selected. Results from the use case's flow become actions that pass through sendAction into
 * onReduceState, and each action produces a new ViewState. Failures go to handleFailure and never
 * change the state. A selection changes isSelected on the account objects already held in the
 * state, and getSelectedAccount reads that flag back.
 */
package accounts

import bankaccount.BankAccount
import telranex.GetAccountsUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import resource.Resource
import kotlinx.coroutines.flow.collect

class AccountDetailsViewModel(
    private val getLastUsedAccountsUseCase: GetAccountsUseCase,
) : BaseViewModel2<AccountDetailsViewModel.ViewState, AccountDetailsViewModel.ViewAction>(
    initialState = ViewState()
) {
    /**
     * The list is empty until the first Success arrives, so getSelectedAccount returns null before
     * then.
     */
    data class ViewState(val lastUsedAccounts: List<BankAccount> = emptyList()) : State

    sealed class ViewAction : Action {
        class SelectAccountAction(val index: Int) : ViewAction()
        class AccountsLoadedAction(val accounts: List<BankAccount>) : ViewAction()
    }

    init {
        getLastUsedAccounts()
    }

    // Selection flags are updated on the existing account objects
    private fun toggleAccountSelection(
        index: Int,
        accounts: List<BankAccount>,
    ): List<BankAccount> {
        // A tap on the selected account clears every flag, so it deselects. Any other tap leaves
        // only that index set. With flags [false, true, false], index 1 gives all false and index
        // 2 gives [false, false, true]. An index outside the list throws here.
        return if (accounts[index].isSelected) {
            accounts.map {
                it.isSelected = false
                it
            }
        } else {
            accounts.map {
                it.isSelected = false
                // The list from map holds the same objects, so the flag is set only after every
                // account has been cleared.
                it
            }.apply { get(index).isSelected = true }
        }
    }

    fun getLastUsedAccounts() {
        launchAndRegisterJob {
            getLastUsedAccountsUseCase.invoke(Unit).collect {
                // Any Resource that is neither Failure nor Success is ignored.
                when (it) {
                    is Resource.Failure -> handleFailure(
                        it.throwable,
                        it.message.orEmpty()
                    )
                    is Resource.Success -> sendAction(
                        ViewAction.AccountsLoadedAction(
                            it.data
                        )
                    )
                    else -> Unit
                }
            }
        }
    }

    fun selectAccount(index: Int) {
        sendAction(ViewAction.SelectAccountAction(index))
    }

    /**
     * Returns the first flagged account, or null when none is flagged or the list is empty.
     */
    fun getSelectedAccount() = currentState.lastUsedAccounts.find { it.isSelected }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.SelectAccountAction -> {
                ViewState(
                    toggleAccountSelection(
                        viewAction.index,
                        currentState.lastUsedAccounts,
                    )
                )
            }
            is ViewAction.AccountsLoadedAction -> ViewState(viewAction.accounts)
        }
    }
}
