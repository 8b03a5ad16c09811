/*
 * Shows a bottom sheet whose title is a provider name passed through arguments; tapping the icon
 * or the card dismisses it. newInstance stores the name, onCreate applies the sheet style,
 * onCreateView returns the binding root, and onViewCreated then sets the title and the listeners.
 */
package com.gartara.android_core_ui.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartara.android_core_ui.R
import app.binding3.TitleCardBinding as FragmentUnavailablePhoneProviderBinding

class UnavailablePhoneProviderBottomSheetFragment : BottomSheetDialogFragment() {
    private val _binding by viewBinding(FragmentUnavailablePhoneProviderBinding::inflate)

    companion object {
        fun newInstance(providerName: String) = UnavailablePhoneProviderBottomSheetFragment().apply {
            if (arguments == null) {
                arguments = Bundle()
            }

            // The same key expression is built in setupUI, so the two must change together.
            arguments?.putSerializable(String::class.java.name + "PROVIDER_NAME_KEY", providerName)
        }
    }

    private fun setupListeners() {
        _binding.icon.setOnClickListener {
            dismiss()
        }

        _binding.cardView.setOnClickListener {
            dismiss()
        }
    }

    private fun setupUI() {
        // A missing argument yields null, which becomes an empty title.
        val providerName = arguments?.getSerializable(String::class.java.name + "PROVIDER_NAME_KEY") as String?

        _binding.setTitle(providerName ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The supplied inflater and container are not used; the view comes from the viewBinding
        // delegate.
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }
}
