/*
 * Shows a phone-number login screen. attachListeners wires the phone input, the country picker and
 * the submit button, and setupViewModel observes LoginViewModel's state, loading flag and errors.
 * Submitting calls viewModel.login. When the resulting state carries a true didSendCode, render
 * forwards the phone fields to the StateMachine as Input.Login. An InvalidCountryCode failure
 * instead sends Input.InvalidCountry, and other failures go to handleFailure. onViewCreated
 * creates the view model before wiring the listeners that read it.
 */
package com.gartara.auth.presentation.login

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.hbb20.CountryCodePicker
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthLoginBinding
import com.gartara.auth.domain.failure.LoginFailure
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.FlowStep
import com.gartara.auth.presentation.core.extensions.animateSlideInBottom
import com.gartara.auth.presentation.core.extensions.animateSlideOutBottom
import app.ui.helpers.hideKeyboard
import com.gartara.auth.presentation.login.countrypicker.CountryPickerFragment
import com.gartara.auth_api.domain.CountryData
import dagger.android.AndroidInjector
import java.util.Locale
import com.google.android.material.transition.MaterialSharedAxis
import ui.binding.viewBinding

class LoginFragment : BaseFragment(), FlowStep {

    private val binding by viewBinding(FragmentAuthLoginBinding::inflate)
    private lateinit var viewModel: LoginViewModel

    /**
     * Read by render and the error observer, so it must be assigned before either runs, since
     * reading an unset lateinit throws.
     */
    lateinit var stateMachine: StateMachine

    override fun getScreenNameForAnalytics(): String = "login_screen"

    override var statusBarColor: Int = R.color.white

    private fun attachListeners() = binding.apply {

        // The lowercased SIM country is what setCountryForNameCode receives when it matches Kenya;
        // the comparison below ignores case anyway.
        val deviceCountryCode =
            (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.lowercase(Locale.getDefault())

        // Only Kenya is taken from the SIM; every other country falls back to Uganda
        val countryCode =
            if (deviceCountryCode.equals(CountryData.KENYA.code, true)) deviceCountryCode else "ug"

        etPhoneNumber.setCountryForNameCode(countryCode)

        ivBackNavigation.setOnClickListener { onBackPressed() }

        btnPrimary.setOnClickListener {
            // The ISO code, dialing code and national number go in separately. render later
            // re-reads the same three fields from the input rather than taking them from the
            // state.
            viewModel.login(
                etPhoneNumber.getCountryISOCode(),
                etPhoneNumber.getCountryCode(),
                etPhoneNumber.getPhoneNumberWithoutCountryCode()
            )
        }

        // Replaces the picker's own click handling. The custom picker screen opens only while
        // isLoading is null or false, so a tap during a login request does nothing.
        binding.etPhoneNumber.findViewById<CountryCodePicker>(R.id.countryPicker).overrideClickListener {
            if (viewModel.isLoading.value == null || viewModel.isLoading.value == false) {

                val countryPickerFragment = CountryPickerFragment.newInstance()
                // The picker fragment is handed the same CountryCodePicker view that sits inside
                // the phone input.
                countryPickerFragment.setTargetCountryCodePicker(binding.etPhoneNumber.findViewById(R.id.countryPicker))
                pushStack(countryPickerFragment)
            }
        }

        // The primary button follows number validity: an invalid number slides it out, and a valid
        // one slides it in and drops focus from the input.
        etPhoneNumber.validityLiveData.observe(viewLifecycleOwner) { isValid ->

            if (!isValid) {

                animateSlideOutBottom(btnPrimary, root as ViewGroup)

            } else {

                animateSlideInBottom(btnPrimary, root as ViewGroup)
                etPhoneNumber.clearFocus()

            }
        }
    }

    private fun render(viewState: LoginViewModel.ViewState) = with(viewState) {

        // Only a true didSendCode advances the state machine; the initial ViewState holds
        // Event(false), which sends no input.
        didSendCode.handleIfNotHandled {
            if (it) stateMachine.sendInput(
                Input.Login(
                    binding.etPhoneNumber.getCountryISOCode(),
                    binding.etPhoneNumber.getCountryCode(),
                    binding.etPhoneNumber.getPhoneNumberWithoutCountryCode()
                )
            )
        }

    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(LoginViewModel::class.java).apply {

            state.observe(viewLifecycleOwner) { viewState ->
                render(viewState)
            }

            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.isLoading = isLoading
            }

            errorStream.observe(viewLifecycleOwner) { errorModel ->

                val failure = errorModel.failure

                // InvalidCountryCode hides the phone field's keyboard and then moves the state
                // machine on; every other failure goes to handleFailure with the whole error
                // model.
                when (failure) {

                    is LoginFailure.InvalidCountryCode -> {
                        hideKeyboard(requireContext(), binding.etPhoneNumber.findViewById<EditText>(R.id.phoneEditText))
                        stateMachine.sendInput(Input.InvalidCountry)
                    }
                    else -> handleFailure(errorModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector factory is looked up by this class in LibManager's map. A missing entry
        // throws, for example "com.gartara.auth.presentation.login.LoginFragment not bound in the
        // graph". Injection runs before super.onCreate.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory =
            LibManager.get().androidInjectors.get()[LoginFragment::class.java] as AndroidInjector.Factory<LoginFragment>?
                ?: throw Exception(String.format("%s not bound in the graph", LoginFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)

        // Horizontal shared-axis transitions: forward when entering, backward when returning.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the viewBinding delegate, so inflater and container are not used
        // here.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, focus returns to the phone text field unless the number is already
        // valid.
        if (!binding.etPhoneNumber.isValidNumber()) {
            binding.etPhoneNumber.findViewById<EditText>(R.id.phoneEditText).requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        attachListeners()
        // Initial focus is also set once the view is created.
        binding.etPhoneNumber.findViewById<EditText>(R.id.phoneEditText).requestFocus()
    }

    companion object {
        fun newInstance() = LoginFragment()
    }


}
