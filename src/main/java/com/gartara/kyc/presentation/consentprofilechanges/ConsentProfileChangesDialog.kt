/*
 * Shows a dialog asking the user to consent to profile changes, with an existing name and a
 * verified name. onCreate injects dependencies through LibManager's injector map, and
 * onViewCreated gets the view model, observes its state and error streams and wires the two
 * buttons. Each state emission updates the binding and subtitle. When consent is reported, the
 * dialog closes and either notifies the listener or shows a toast.
 */
package com.gartara.kyc.presentation.consentprofilechanges

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.extensions.safeLet
import com.gartara.kyc.core.presentation.BaseDialogFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.DialogConsentProfileChangesBinding
import com.gartara.kyc_api.listeners.ConsentProfileChangesListener
import dagger.android.AndroidInjector

internal class ConsentProfileChangesDialog : BaseDialogFragment() {

    companion object {
        fun newInstance() = ConsentProfileChangesDialog()
    }

    private val _binding by viewBinding(DialogConsentProfileChangesBinding::inflate)
    private lateinit var _viewModel: ConsentProfileChangesViewModel
    private var _listener: ConsentProfileChangesListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog's own class is the key for its injector factory; if no factory is bound,
        // onCreate throws before the base class runs.
        val parentActivity: Class<ConsentProfileChangesDialog> = ConsentProfileChangesDialog::class.java
        (LibManager.androidInjectors.get()[parentActivity] as AndroidInjector.Factory<Any>?)?.let { injector ->
            (injector.create(this) as AndroidInjector<Any>).inject(this)
        } ?: throw Exception(String.format("%s not bound in the graph", parentActivity.kotlin.simpleName))
        // Injection completes before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(ConsentProfileChangesViewModel::class.java).also {
            it.state.observe(viewLifecycleOwner, { viewState ->
                viewState.render()
            })

            it.errorStream.observe(viewLifecycleOwner, ::handleFailure)
        }

        // Proceed only asks the view model; the dialog closes later, when a rendered state reports
        // consent.
        _binding.btnProceed.setOnClickListener { _viewModel.consentChanges() }
        // Cancel dismisses first, then calls the listener, so nothing is notified if no listener
        // was set.
        _binding.btnCancel.setOnClickListener {
            dismiss()
            _listener?.onDismiss()
        }
    }

    private fun ConsentProfileChangesViewModel.ViewState.render() = this.run {
        _binding.isLoading = isLoading
        _binding.isConsenting = isConsenting

        // The subtitle is rebuilt only inside this block, where both names are non-null.
        safeLet(existingName, verifiedName) { existingName, verifiedName ->
            val formatted = SpannableString(
                getString(R.string.kyc_consent_profile_changes_subtitle, existingName, verifiedName)
            )

            // indexOf finds the first case-sensitive match; for the text "Change Ann to Bob" with
            // existingName "Ann", the bold span covers 7 to 10.
            val startIndexExViewName = formatted.indexOf(existingName, 0, false)
            val startIndexExVerifiedName = formatted.indexOf(verifiedName, 0, false)

            formatted.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexExViewName,
                startIndexExViewName + existingName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            formatted.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexExVerifiedName,
                startIndexExVerifiedName + verifiedName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            _binding.tvDescription.text = formatted
        }

        // Only a true value of isConsented, passed through onlyIfChanged, dismisses the dialog.
        this.isConsented.onlyIfChanged {
            if (it) {
                dismiss()
                // A set listener receives onSuccess in place of the toast; the toast shows only
                // when no listener is set.
                _listener?.let { listener ->
                    listener.onSuccess()
                } ?: showToast(R.string.kyc_consent_profile_changes_success_message)
            }
        }
    }

    /**
     * The listener is kept only in this instance's field.
     */
    fun setListener(listener: ConsentProfileChangesListener) {
        _listener = listener
    }
}
