/*
 * Collects the bank and account to pay into, then opens AmountFragment with the resulting
 * BankAccount. The user picks a bank in a dialog, then either picks a row from the last-used
 * accounts list or types an account name and number. The view model's state feeds the adapter and
 * the enabled flag. selectedBank changes only when the picker returns a result. Readiness is
 * recomputed after each state emission, bank result and text change. On confirm, a selected
 * account's fields are used ahead of the typed text.
 */
package com.gartara.syberel.presentation.account

import accounts.LastUsedAccountsAdapter
import accounts.AccountDetailsViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.databinding.WalletFormBinding
import app.injection3.EvdeVanComponent
import app.ui.helpers.hideKeyboard
import app.ui.helpers.observe
import app.ui.helpers.setTextChangeListener
import bankaccount.Bank
import bankaccount.BankAccount
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.syberel.presentation.amount.AmountFragment
import com.gartara.syberel.presentation.banks.BanksListFragment
import dagger.android.AndroidInjector
import javax.inject.Inject

class AccountDetailsFragment : BaseFragment() {
    override fun getScreenNameForAnalytics() = ""

    private lateinit var binding: WalletFormBinding
    @Inject
    lateinit var adapter: LastUsedAccountsAdapter
    private lateinit var viewModel: AccountDetailsViewModel

    /**
     * Null until the picker returns a bank; the readiness check and readAccountInput both depend
     * on it.
     */
    private var selectedBank: Bank? = null

    /**
     * Injection must finish before super.onAttach so the adapter is set for later lifecycle steps;
     * if this class has no factory in the injector map, it throws with the class name.
     */
    override fun onAttach(context: Context) {
        (EvdeVanComponent.getInstance()!!.androidInjectors!!.get()[AccountDetailsFragment::class.java]
                as AndroidInjector.Factory<AccountDetailsFragment>?)?.create(this)
                ?.inject(this) ?: throw Exception(
                "${this::class.simpleName} not bound in the graph"
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WalletFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before observeAccountState and setupListeners touch it;
        // setupUI opens the bank picker as soon as the view exists.
        setupViewModel()
        observeAccountState()
        setupUI()
        setupListeners()
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        // Scoped to this fragment through ViewModelProvider, so the same instance is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(AccountDetailsViewModel::class.java)
    }

    private fun setupUI() {
        showBankPicker()
        binding.autocompleteList.adapter = adapter
    }

    private fun setupListeners() {
        // The clicked row's index goes to the view model, and the following state emission
        // refreshes the list and the readiness check.
        adapter.onItemClickListener = { index ->
            viewModel.selectAccount(index)
            observeAccountState()
        }

        binding.bankNameText.setOnClickListener {
            showBankPicker()
        }

        setTextChangeListener(binding.agentIdInput) {
            updateSubmitButton()
        }

        setTextChangeListener(binding.accountNumberInput) {
            updateSubmitButton()
        }

        binding.confirmButton.setOnClickListener {
            hideKeyboard()
            pushStack(AmountFragment.newInstance(readAccountInput()))
        }
    }

    private fun updateSubmitButton() {
        val accountName = binding.agentIdInput.text.toString()
        val accountNumber = binding.accountNumberInput.text.toString()
        // A bank is always required. For example, with a bank chosen, no row selected, name "A"
        // and a blank number, the result is false; typing a number makes it true, and a selected
        // row makes both fields irrelevant.
        val isReady =
            selectedBank != null &&
                    (viewModel.currentState.lastUsedAccounts.any { it.isSelected } || (accountName.isNotBlank() && accountNumber.isNotBlank()))

        binding.setReady(isReady)
    }

    private fun observeAccountState() {
        viewModel.state.observe(this) { viewState ->
            binding.setEnabled(viewState.lastUsedAccounts.any { it.isSelected })
            adapter.replaceItems(viewState.lastUsedAccounts)
            updateSubmitButton()
        }
    }

    private fun showBankPicker() {
        val fragment = BanksListFragment.create()
        showDialog(fragment)
        // The dialog answers under "SELECT_BANK" with the bank under "BANK". A missing bank is
        // ignored, so the previous selection and readiness stay as they were.
        fragment.setFragmentResultListener("SELECT_BANK") { _, bundle ->
            val bank = bundle.getParcelable<Bank>("BANK")
            bank?.let { selectedBank ->
                this.selectedBank = selectedBank
                binding.setItem(selectedBank)
                updateSubmitButton()
            }
        }
    }

    /**
     * getSelectedAccount may return null. In that case, or when a selected account lacks a field,
     * each field falls back separately to the typed input.
     */
    private fun readAccountInput() = viewModel.getSelectedAccount().run {
        BankAccount(
            bank = selectedBank!!,
            accountName = this?.accountName ?: binding.agentIdInput.text.toString(),
            accountNumber = this?.accountNumber ?: binding.accountNumberInput.text.toString()
        )
    }

    companion object {
        fun newInstance() = AccountDetailsFragment()
    }
}
