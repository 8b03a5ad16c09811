/*
 * Shows a registration step where the user confirms a given name and surname, prefilled from the
 * fragment arguments. On submit, it sends those names with the country and phone strings to the
 * view model. When the view model reports a submitted user, the names are forwarded to the state
 * machine. After injection in onCreate, onViewCreated fills the fields, starts observing the view
 * model and then attaches the listeners. Listeners come last because they call the lateinit view
 * model.
 */
package com.gartara.auth.presentation.registration.profile

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthCompleteProfileBinding
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.FlowStep
import com.gartara.auth_api.domain.User

import dagger.android.AndroidInjector

import app.ui.helpers.hideKeyboard
import ui.binding.viewBinding

import java.io.IOException

class CompleteProfileInfoFragment : BaseFragment(), FlowStep {

    /**
     * Assigned in setupViewModel; the click listener and text watchers read it, so they must not
     * fire before that call.
     */
    private lateinit var _viewModel: CompleteProfileInfoViewModel

    /**
     * Not assigned in this class; render throws UninitializedPropertyAccessException if a
     * submitted user arrives before it is set.
     */
    lateinit var stateMachine: StateMachine

    override var statusBarColor: Int = R.color.white

    override fun getScreenNameForAnalytics(): String = "new_account_screen"

    private val _binding by viewBinding(FragmentAuthCompleteProfileBinding::inflate)

    companion object {
        private const val ARG_FIRST_NAME: String = "first_name"
        private const val ARG_LAST_NAME: String = "last_name"
        private const val ARG_COUNTRY_ISO_CODE: String = "country_iso_code"
        private const val ARG_COUNTRY_CODE: String = "country_code"
        private const val ARG_PHONE_NUMBER: String = "phone_number"
        // Each value is stored under the String class name plus the constant, so firstName goes
        // under "java.lang.Stringfirst_name"; readers must build keys the same way. Every
        // parameter defaults to an empty string, so a fragment built here always has all five
        // keys.
        fun newInstance(
            countryIsoCode: String = "",
            countryCode: String = "",
            phoneNumber: String = "",
            firstName: String = "",
            lastName: String = ""
        ) = CompleteProfileInfoFragment().apply {
            // Argument keys are prefixed with the value's class name
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_COUNTRY_ISO_CODE, countryIsoCode)
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_COUNTRY_CODE, countryCode)
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_PHONE_NUMBER, phoneNumber)
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_FIRST_NAME, firstName)
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_LAST_NAME, lastName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (LibManager.get().androidInjectors.get()[CompleteProfileInfoFragment::class.java]
                as AndroidInjector.Factory<CompleteProfileInfoFragment>?)
            ?: throw Exception(
                String.format("%s not bound in the graph", CompleteProfileInfoFragment::class.qualifiedName)
            )
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs; a missing factory in LibManager's map fails fast with the class
        // name.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)

        // Enter slides forward along the X axis and return slides backward, giving paired
        // horizontal shared-axis transitions.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureUi()
        setupViewModel()
        attachListeners()
        // Focus starts in the surname field's inner EditText, found by the shared editText id
        // inside the included layout.
        _binding.etSurname.findViewById<EditText>(R.id.editText).requestFocus()
    }

    /**
     * Reads the surname and given name from the arguments; a fragment created without arguments or
     * without these keys throws IOException here.
     */
    private fun configureUi() = with(_binding) {
        etSurname.findViewById<EditText>(R.id.editText).setText(
            (arguments?.getSerializable(String::class.java.name + ARG_LAST_NAME)
                ?: throw IOException(
                    "${CompleteProfileInfoFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
                )) as String
        )
        etGivenName.findViewById<EditText>(R.id.editText).setText(
            (arguments?.getSerializable(String::class.java.name + ARG_FIRST_NAME)
                ?: throw IOException(
                    "${CompleteProfileInfoFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
                )) as String
        )
    }

    /**
     * isValid drives the bound button state; a submission is acted on only through
     * handleIfNotHandled and only for a non-null user, with null names sent as empty strings.
     */
    private fun render(viewState: CompleteProfileInfoViewModel.ViewState) {
        _binding.isValid = viewState.isValid()
        viewState.isSubmitted.handleIfNotHandled { user: User? ->
            if (user != null) {
                stateMachine.sendInput(
                    Input.CompleteProfileInfo(
                        user.firstName ?: "",
                        user.lastName ?: ""
                    )
                )
            }
        }
    }

    private fun setupViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are re-added when the view is recreated.
        _viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(CompleteProfileInfoViewModel::class.java).apply {
                state.observe(viewLifecycleOwner) { render(it) }
                isLoading.observe(viewLifecycleOwner) { _binding.isLoading = it }
                errorStream.observe(viewLifecycleOwner) { handleFailure(it) }
            }
    }

    private fun attachListeners() = with(_binding) {
        // Hides the keyboard and clears focus from both fields before submitting; the three
        // submitted strings are read from the arguments with the same key scheme and IOException
        // rule as configureUi.
        btnPrimary.setOnClickListener {
            hideKeyboard()
            _binding.etGivenName.findViewById<EditText>(R.id.editText).clearFocus()
            _binding.etSurname.findViewById<EditText>(R.id.editText).clearFocus()
            _viewModel.submit(
                (arguments?.getSerializable(String::class.java.name + ARG_COUNTRY_ISO_CODE)
                    ?: throw IOException(
                        "${this@CompleteProfileInfoFragment.javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
                    )) as String,
                (arguments?.getSerializable(String::class.java.name + ARG_COUNTRY_CODE)
                    ?: throw IOException(
                        "${this@CompleteProfileInfoFragment.javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
                    )) as String,
                (arguments?.getSerializable(String::class.java.name + ARG_PHONE_NUMBER)
                    ?: throw IOException(
                        "${this@CompleteProfileInfoFragment.javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
                    )) as String
            )
        }

        // Accepts only letters and spaces
        val filter: InputFilter = object : InputFilter {
            // Under the InputFilter contract, null keeps the inserted text and an empty string
            // drops it. A single bad character rejects the whole inserted range: pasting "Ann2"
            // inserts nothing, not "Ann". A deletion has start equal to end, so the loop is
            // skipped and deletions are always kept.
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                for (i in start until end) {
                    // isSpaceChar accepts Unicode space, line and paragraph separators, but not
                    // tab or other control characters.
                    if (!Character.isLetter(source[i]) && !Character.isSpaceChar(
                            source[i]
                        )
                    ) {
                        return ""
                    }
                }
                return null
            }
        }
        // Assigning the array replaces any filters already on the EditText, such as a length limit
        // set in the layout.
        _binding.etGivenName.findViewById<EditText>(R.id.editText).filters = arrayOf(filter)
        _binding.etSurname.findViewById<EditText>(R.id.editText).filters = arrayOf(filter)

        // Each change sends the full text to the view model. Because the watchers are attached
        // after configureUi sets the prefilled names, those initial values do not pass through
        // them.
        _binding.etSurname.findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                _viewModel.updateSurname(p0?.toString().orEmpty())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        _binding.etGivenName.findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                _viewModel.updateGivenName(p0?.toString().orEmpty())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // The back arrow delegates to onBackPressed instead of navigating directly.
        ivBackNavigation.setOnClickListener { onBackPressed() }
    }
}
