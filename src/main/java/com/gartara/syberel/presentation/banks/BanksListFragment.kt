/*
 * Shows a bottom sheet that lists banks and cannot be cancelled. onAttach injects the fragment.
 * onViewCreated then connects a BanksListViewModel: its state fills the injected adapter, its
 * loading flag drives the binding, and its errors are handled and close the sheet. Tapping a bank
 * publishes that bank as a fragment result and closes the sheet, while the action button only
 * closes it.
 */
package com.gartara.syberel.presentation.banks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import banks.BankListAdapter
import banks.BanksListViewModel
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.android_core_ui.presentation.BaseViewModel2
import dagger.android.AndroidInjector
import app.databinding.FragmentBanksListBinding
import javax.inject.Inject
import ui.binding.viewBinding
import app.injection3.EvdeVanComponent

class BanksListFragment : BaseBottomSheetDialogFragment() {

    /**
     * Filled by injection in onAttach, which runs before setupViewModel and setupUI read it in
     * onViewCreated.
     */
    @Inject
    lateinit var adapter: BankListAdapter

    private val binding by viewBinding(FragmentBanksListBinding::inflate)
    private lateinit var viewModel: BanksListViewModel
    private var screenName = ""

    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(BanksListViewModel::class.java)
        // Each new ViewState hands its whole bank list to the adapter.
        viewModel.state.observe(this, Observer<BanksListViewModel.ViewState> { adapter.setBanks(it.banks) })
        viewModel.isLoading.observe(this, Observer<Boolean> { this.binding.setIsLoading(it) })
        // Every failure is reported through handleFailure and then the sheet closes, so an error
        // always ends the selection.
        viewModel.errorStream.observe(this, Observer<BaseViewModel2.PresentationFailure> {
            handleFailure(it)
            dismiss()
        })
    }

    private fun setupUI() {
        // With this off, back presses and outside touches do not close the sheet. Only the action
        // button, a bank tap or an error dismiss it.
        isCancelable = false
        this.binding.recyclerView.adapter = adapter
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener { dismiss() }
        adapter.setOnItemClickListener {
            // The clicked item goes under key "BANK" in a result keyed "SELECT_BANK". The parent
            // must listen with that same request key. The result is set before dismiss.
            setFragmentResult("SELECT_BANK", bundleOf("BANK" to it))
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onAttach(context: Context) {
        // Injects this fragment through the factory bound for its class in the module's injector map
        val injectorFactory = EvdeVanComponent.getInstance()!!.androidInjectors!!.get()[BanksListFragment::class.java]
                as AndroidInjector.Factory<BanksListFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", BanksListFragment::class.qualifiedName))
        // Injection finishes before super.onAttach, so the adapter is set before any later
        // lifecycle step uses it.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupUI()
        setupListeners()
    }

    companion object {
        fun create() = BanksListFragment()
    }
}
