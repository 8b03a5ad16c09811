/*
 * Collects a recipient phone number for a data bundle and provider chosen earlier, sends it to
 * RecipientViewModel for validation, and pushes PaymentConfirmationFragment once the view model's
 * state carries an invoice. newInstance puts the bundle and provider into the fragment arguments,
 * keyed by their class names. onAttach injects dependencies from LibManager's injector map.
 * onViewCreated then builds the view model from those arguments and subscribes to its state,
 * loading and error streams. Listeners are attached only after that, because they call the view
 * model.
 */
package com.gartara.buydata.presentation.recipient

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseContactFragment
import com.gartara.android_core_ui.presentation.dialog.UnavailablePhoneProviderBottomSheetFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentRecipientBinding
import com.gartara.buydata.domain.model.InvalidPhoneNumber
import com.gartara.buydata.domain.model.UnavailablePhoneNumberProvider
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import dagger.android.AndroidInjector
import app.ui.helpers.gone
import app.ui.helpers.hideKeyboard
import app.ui.helpers.observeNonNull
import app.ui.helpers.parsePhoneNumber
import app.ui.helpers.visible
import ui.binding.viewBinding
import java.io.IOException

class RecipientFragment : BaseContactFragment() {

    private val _binding: FragmentRecipientBinding by viewBinding(FragmentRecipientBinding::inflate)

    /**
     * Assigned in setupViewModel. Any listener that reads it before onViewCreated has run would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var _viewModel: RecipientViewModel

    override fun getScreenNameForAnalytics(): String
        = ""

    override var statusBarColor = R.color.white

    companion object {
        /**
         * The keys are the fully qualified class names of DataBundle and DataProvider.
         * setupViewModel must read them back with exactly these keys.
         */
        fun newInstance(dataBundle: DataBundle, forProvider: DataProvider): RecipientFragment {
            return RecipientFragment().also { fragment ->
                fragment.apply {
                    if (arguments == null) {
                        arguments = Bundle()
                    }
                    arguments?.apply {
                        putParcelable(DataBundle::class.java.name.toString(), dataBundle)
                    }
                    if (arguments == null) {
                        arguments = Bundle()
                    }
                    arguments?.apply {
                        putParcelable(DataProvider::class.java.name.toString(), forProvider)
                    }
                }
            }
        }
    }

    /**
     * Binds the bundle and provider to the layout. It also fills in the invalid-number message
     * text, but errorTextView becomes visible only through errorStream.
     */
    private fun render(state: RecipientViewModel.ViewState): Unit = with(_binding) {
        bundle = state.selectedBundle
        provider = state.selectedProvider
        state.selectedProvider?.let {
            errorTextView.text = getString(R.string.buy_data_select_recipient_invalid_phone_number_error, it.displayName)
        }
        // handleIfNotHandled consumes the default number once, so a later state emission does not
        // overwrite what the user typed. The number is applied only when parsePhoneNumber returns
        // non-null.
        state.defaultPhoneNumber?.handleIfNotHandled {
            context?.let { context ->
                context.parsePhoneNumber(it)?.let { pair ->
                    recipientNumberEditText.setNumberFromCode(it)
                }
            }
        }
        // The invoice is also consumed once, so navigation to confirmation is not repeated when
        // state is emitted again.
        state.invoice?.handleIfNotHandled {
            this@RecipientFragment.hideKeyboard()
            pushStack(PaymentConfirmationFragment.getInstance(it))
        }
    }

    override fun onAttach(context: Context) {
        val key = RecipientFragment::class.java
        // The factory is looked up by this fragment's class. If nothing is bound for that class,
        // the null result makes the elvis throw.
        val factory = LibManager.get().androidInjectors.get()[key] as AndroidInjector.Factory<RecipientFragment>?
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    RecipientFragment::class.simpleName
                )
            )
        // Injection runs here so that viewModelFactory is populated before setupViewModel uses it
        // in onViewCreated.
        factory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel must run before setupListeners, since the listeners dereference
        // _viewModel.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupListeners() = with(_binding) {
        recipientNumberEditText.validityLiveData.observeNonNull(
            viewLifecycleOwner,
            { status ->
                try {
                    setIsValidNumber(status)
                    // The disabled-provider check runs only for valid numbers and uses the number
                    // with a plus prefix. A non-null result marks the number invalid again and
                    // opens the unavailable-provider sheet.
                    status.takeIf { it }?.apply {
                        _viewModel.checkIfProviderDisabled(recipientNumberEditText.getFullNumberWithPlus())
                            ?.let {
                                setIsValidNumber(false)
                                val dialog = UnavailablePhoneProviderBottomSheetFragment.newInstance(it.providerName!!)
                                showDialog(dialog)
                            }
                    }

                    // Each validity change hides the inline error, including changes that just
                    // reported a number as valid.
                    errorTextView.gone()
                } catch (e: Throwable) {
                    // failures while checking the number are logged
                    Log.e(RecipientFragment::class.java.simpleName, "Failed to handle number validity change", e)
                }
            }
        )

        continueButton.setOnClickListener {
            this@RecipientFragment.hideKeyboard()
            // Here the number comes from getFullPhoneNumber rather than getFullNumberWithPlus. The
            // checkbox value is passed along with it.
            _viewModel.validateCustomer(
                recipientNumberEditText.getFullPhoneNumber(),
                saveAsNewMobileCheckBox.isChecked
            )
        }

        layoutToolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Behaves the same as the toolbar navigation button.
        changeTextView.setOnClickListener { onBackPressed() }
    }

    private fun setupUI() {
        _binding.recipientNumberEditText.attachContactFragment(this)
    }

    private fun setupViewModel() = with(_binding) {
        _viewModel =
            injectViewModel<RecipientViewModel>(viewModelFactory) {
                if (arguments == null) {
                    throw IOException("${RecipientFragment::class.java.simpleName} needs a ${DataBundle::class.java.simpleName} to populate")
                }
                // If arguments exist but lack this key, the cast of null to DataBundle throws.
                val dataBundle = arguments?.getParcelable<Parcelable>(DataBundle::class.java.name.toString()) as DataBundle
                if (arguments == null) {
                    throw IOException("${RecipientFragment::class.java.simpleName} needs a ${DataProvider::class.java.simpleName} to populate")
                }
                val dataProvider = arguments?.getParcelable<Parcelable>(DataProvider::class.java.name.toString()) as DataProvider
                // The arguments are passed to the view model before any observer is registered.
                initializeArgs(dataBundle, dataProvider)

                state.observeNonNull(
                    viewLifecycleOwner,
                    ::render
                )

                isLoading.observeNonNull(
                    viewLifecycleOwner,
                    { status -> setIsLoading(status) }
                )

                // Errors are routed by failure type. InvalidPhoneNumber shows the inline error
                // text that render prepared. UnavailablePhoneNumberProvider opens the bottom
                // sheet. Any other failure goes to the inherited handleFailure.
                errorStream.observeNonNull(
                    viewLifecycleOwner,
                    { state ->
                        if (state.failure is InvalidPhoneNumber) {
                            errorTextView.visible()
                        } else if (state.failure is UnavailablePhoneNumberProvider) {
                            val dialog = UnavailablePhoneProviderBottomSheetFragment.newInstance(state.failure.providerName!!)
                            showDialog(dialog)
                        } else {
                            handleFailure(state)
                        }
                    }
                )
            }
    }
}
