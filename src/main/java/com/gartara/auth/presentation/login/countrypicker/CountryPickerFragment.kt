/*
 * Shows a searchable country list and pushes the chosen country into a CountryCodePicker supplied
 * by the caller. onCreate injects dependencies from LibManager before the base setup runs.
 * onViewCreated gets the view model, wires the filter field and toolbar, then sets up the list.
 * Text typed in the filter goes to the view model, and each state update resubmits the filtered
 * list. A tap sets the picker's country by ISO code and navigates back.
 */
package com.gartara.auth.presentation.login.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.SpacingItemDecoration
import app.ui.helpers.hideKeyboard
import app.ui.helpers.setTextChangeListener
import com.hbb20.CountryCodePicker
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthCountryListBinding
import com.gartara.auth.presentation.core.decorators.VerticalEdgeSpaceDecorator
import com.gartara.auth.presentation.core.extensions.requestFocusAndOpenKeyboard
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import com.google.android.material.transition.MaterialSharedAxis
import ui.binding.viewBinding
import java.lang.ref.WeakReference

class CountryPickerFragment : BaseFragment() {
    private val _binding by viewBinding(FragmentAuthCountryListBinding::inflate)
    private lateinit var _viewModel: CountryPickerViewModel

    /**
     * Held weakly so this screen does not keep the caller's picker alive; it stays null until
     * setTargetCountryCodePicker is called.
     */
    private var _countryPicker: WeakReference<CountryCodePicker>? = null

    override var statusBarColor: Int = R.color.white
    override fun getScreenNameForAnalytics(): String = ""

    private val _adapter by lazy { CountryPickerAdapter { countryCodeRecord ->
            if (_countryPicker?.isEnqueued == false) {
                _countryPicker?.get()?.setCountryForNameCode(countryCodeRecord.isoAlphaCode)
            }
            onBackPressed()
        } }

    companion object {
        fun newInstance(): CountryPickerFragment {
            return CountryPickerFragment()
        }
    }

    private fun render(state: CountryPickerViewModel.ViewState) {
        // ListAdapter diffs the new list against the shown one off the main thread, so each filter
        // result redraws only the rows that changed.
        _adapter.submitList(state.filteredCountriesList)
    }

    private fun setupListeners() {
        // Filter
        setTextChangeListener(_binding.etFilter) { filter ->
            _viewModel.filter(filter)
        }

        // Up navigation
        _binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Dismiss keyboard on return
        _binding.etFilter.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            // Returning true consumes the editor action, so the default IME handling does not also
            // run.
            view!!.findViewById<EditText>(R.id.etFilter).clearFocus()
            true
        }
    }

    private fun setupRecyclerView() {
        _binding.rvCountries.adapter = _adapter
        _binding.rvCountries.layoutManager = LinearLayoutManager(requireContext())
        _binding.rvCountries.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL,
            ),
        )

        // Space between items
        with(_binding.rvCountries.resources.getDimensionPixelSize(R.dimen.spacing_tiny)) {
            _binding.rvCountries.addItemDecoration(
                SpacingItemDecoration(
                    this,
                    this,
                ),
            )
        }

        // Space above first and below last item
        with(_binding.rvCountries.resources.getDimensionPixelSize(R.dimen.spacing_normal)) {
            _binding.rvCountries.addItemDecoration(
                VerticalEdgeSpaceDecorator(
                    this,
                    this,
                ),
            )
        }
    }

    private fun setupViewModel() {
        // Factory
        val viewModelFactory: ViewModelProvider.Factory =
            this.viewModelFactory.get() as ViewModelProvider.Factory

        // View model
        val provider = ViewModelProvider(this, viewModelFactory)
        _viewModel = provider[CountryPickerViewModel::class.java]
        // Observing with viewLifecycleOwner ties updates to the view. They stop at onDestroyView,
        // and a recreated view observes again.
        _viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector factory is looked up by this class in LibManager's map, and a missing entry
        // throws before anything else runs. Injection happens before super.onCreate, so injected
        // fields are already set when the base onCreate runs.
        val factory = LibManager.get().androidInjectors.get()[CountryPickerFragment::class.java]
            as AndroidInjector.Factory<CountryPickerFragment>?
        if (factory == null) {
            throw Exception(
                String.format("%s not bound in the graph", CountryPickerFragment::class.simpleName),
            )
        }
        factory.create(this).inject(this)

        super.onCreate(savedInstanceState)

        // Enter moves forward on the Y axis and return moves backward, so the screen animates in
        // and out along the same axis.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Obtain view model
        setupViewModel()

        // Setup views after obtaining view model since listeners rely on it
        setupListeners()
        setupRecyclerView()

        // Focus filter and open keyboard
        _binding.etFilter.requestFocusAndOpenKeyboard()
    }

    /**
     * This must be called before the user taps a country; otherwise a tap only closes the screen.
     */
    fun setTargetCountryCodePicker(countryPicker: CountryCodePicker) {
        this._countryPicker = WeakReference(countryPicker)
    }
}
