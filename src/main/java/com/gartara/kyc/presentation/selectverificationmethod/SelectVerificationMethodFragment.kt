/*
 * Lets the user pick a country and then a verification method, and routes the chosen pair to the
 * next screen. onCreate injects dependencies. onViewCreated gets the view model, observes its
 * state and errors, syncs the country picker and attaches listeners. Country changes and method
 * clicks go to SelectVerificationMethodViewModel, and render redraws the picker and the method
 * list from the returned state. When a selected method appears in state, render navigates to
 * collection, first passing through the camera permission screen if needed. The toolbar and the
 * back button both finish the host activity with RESULT_INGORED.
 */
package com.gartara.kyc.presentation.selectverificationmethod

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialSharedAxis
import com.hbb20.CountryCodePicker
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.extensions.hasPermission
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.core.presentation.listeners.ItemClickListener
import com.gartara.kyc.core.presentation.navigation.NavigationManager
import com.gartara.kyc.databinding.FragmentSelectVerificationMethodBinding
import com.gartara.kyc.presentation.requestcamerapermission.RequestCameraPermissionFragment
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodViewModel.ViewState
import com.gartara.kyc_api.domain.VerificationMethod
import dagger.android.AndroidInjector
import javax.inject.Inject

class SelectVerificationMethodFragment :
    BaseFragment(),
    ItemClickListener<VerificationMethod>,
    CountryCodePicker.OnCountryChangeListener {

    companion object {
        /**
         * Result code set on the host activity when the user leaves through the toolbar or the
         * back button.
         */
        const val RESULT_INGORED = -3
    }

    /**
     * Assigned in onViewCreated before listeners are attached, and read by onCountrySelected,
     * onClick and both navigate methods, so none of them may run earlier.
     */
    private lateinit var _viewModel: SelectVerificationMethodViewModel
    private val _binding by viewBinding { FragmentSelectVerificationMethodBinding.inflate(it) }

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Finds this class's injector factory in LibManager's map and throws if none is bound.
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // onCreate runs.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = LibManager.androidInjectors.get()[SelectVerificationMethodFragment::class.java]
            as AndroidInjector.Factory<SelectVerificationMethodFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", SelectVerificationMethodFragment::class.qualifiedName)
            )
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)

        // Slides along the X axis, forward on enter and backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance and its state survive view recreation.
        val viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(SelectVerificationMethodViewModel::class.java)
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        viewModel.errorStream.observe(viewLifecycleOwner) { handleFailure(it) }

        // Initial sync with ccp selected country
        if (viewModel.currentState.selectedCountryCode == null) {
            // On first creation the state has no country, so the picker's current country seeds
            // it. Later the stored code is pushed back into the picker so the user's choice is
            // shown again.
            viewModel.onCountryUpdated(_binding.countryPicker.selectedCountryNameCode)
        } else {
            _binding.countryPicker.setCountryForNameCode(viewModel.currentState.selectedCountryCode)
        }

        _viewModel = viewModel
        attachListeners()
    }

    override fun onCountrySelected() {
        // Forwards only real differences, so picker changes that already match the state send no
        // duplicate update.
        if (_binding.countryPicker.selectedCountryNameCode != _viewModel.currentState.selectedCountryCode) {
            _viewModel.onCountryUpdated(_binding.countryPicker.selectedCountryNameCode)
        }
    }

    private fun attachListeners() {
        _binding.run {
            countryPicker.setOnCountryChangeListener(this@SelectVerificationMethodFragment)

            toolbar.setNavigationOnClickListener {
                activity?.setResult(RESULT_INGORED)
                activity?.finish()
            }
        }

        // Bound to viewLifecycleOwner so the callback is removed with the view. Back always
        // finishes the activity instead of popping a back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.setResult(RESULT_INGORED)
                    activity?.finish()
                }
            }
        )
    }

    private fun navigateToCollectVerifications() {
        // Both !! assume the country and method are already in state, which holds when this is
        // reached from render's selection branch. peek reads the wrapped method.
        val action = SelectVerificationMethodFragmentDirections.toCollectVerificationFragment(
            _viewModel.currentState.selectedCountryCode!!,
            _viewModel.currentState.selectedVerificationMethod!!.peek()
        )

        navigationManager.navigate(action)
    }

    private fun navigateToRequestCameraPermission() {
        // The listener is registered before navigating, so the permission result arriving on
        // return can continue to collection. If permission is denied, the user stays here.
        setFragmentResultListener(RequestCameraPermissionFragment.REQUEST_KEY) { _, bundle ->
            if (RequestCameraPermissionFragment.isGranted(bundle = bundle)) {
                navigateToCollectVerifications()
            }
        }

        val action =
            SelectVerificationMethodFragmentDirections.toRequestCameraPermissionFragment()

        navigationManager.navigate(action)
    }

    private fun render(viewState: ViewState) {
        with(_binding) {
            this.isCountriesLoading = viewState.isLoadingCountries
            this.isMethodsLoading = viewState.isLoadingMethods

            // Limits the picker to the supported countries as comma-joined ISO alpha-2 codes, e.g.
            // DE and FR give "DE,FR". Null codes become empty entries, and the first country
            // becomes the default; an empty list would make first() throw.
            viewState.supportedCountries?.let { countries ->
                _binding.countryPicker.setCustomMasterCountries(
                    countries.peek().joinToString(",") {
                        it.isoAlpha2Code.orEmpty()
                    }
                )

                _binding.countryPicker.setDefaultCountryUsingNameCode(
                    countries.peek().first().isoAlpha2Code
                )

                // Unlike the two calls above, which run on every render, the reset is guarded by
                // onlyIfChanged.
                countries.onlyIfChanged {
                    countryPicker.resetToDefaultCountry()
                }
            }

            // The list is rebuilt on every render where methods are non-null.
            viewState.countryVerificationMethods?.let {
                renderVerificationMethods(methods = it)
            }

            viewState.selectedVerificationMethod?.onlyIfChanged {
                if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
                    navigateToCollectVerifications()
                } else {
                    navigateToRequestCameraPermission()
                }
            }
        }
    }

    private fun renderVerificationMethods(methods: List<VerificationMethod>) {
        _binding.vgVerificationMethods.run {
            // Old rows are cleared first so repeated renders do not stack duplicates. Each new row
            // reports clicks to this fragment's onClick.
            removeAllViews()
            methods.forEach { method ->
                VerificationMethodView(requireContext()).apply {
                    verificationMethod = method
                    setOnItemClickListener(onItemClickListener = this@SelectVerificationMethodFragment)
                    this@run.addView(this)
                }
            }
        }
    }

    /**
     * Only records the pick. Navigation follows when the new state reaches render.
     */
    override fun onClick(item: VerificationMethod) {
        _viewModel.onVerificationMethodSelected(item)
    }
}
