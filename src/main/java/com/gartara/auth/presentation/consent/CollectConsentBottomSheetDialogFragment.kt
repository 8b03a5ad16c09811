/*
 * Shows a bottom sheet that asks the user to accept the privacy policy and the terms, then reports
 * acceptance back to the auth flow. The host opens it through show with a request key, which is
 * kept in the arguments. The title text holds clickable links that open each document in
 * WebViewActivity, and ticking the checkbox slides in the confirm button. Confirming calls
 * CollectConsentViewModel.consent. When the observed state reports consent, render advances the
 * StateMachine, posts a fragment result under the request key and dismisses the sheet. If the
 * sheet is dismissed while the machine is still in CollectConsent, the machine rolls back, so
 * closing without consent undoes the step.
 */
package com.gartara.auth.presentation.consent

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthCollectConsentBinding
import com.gartara.auth.domain.statemachine.AuthState
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.core.extensions.animateSlideInBottom
import com.gartara.auth.presentation.core.extensions.animateSlideOutBottom
import com.gartara.auth.presentation.core.utils.WebViewActivity
import dagger.android.AndroidInjector
import ui.binding.viewBinding
import java.io.IOException

class CollectConsentBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        private const val ARG_DATA = "data"

        /**
         * Gives the sheet a new arguments Bundle when none exists, so that render can read the
         * request key back when it publishes the result.
         */
        fun newInstance(requestKey: String) =
            CollectConsentBottomSheetDialogFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The request key is stored under the String class name
                arguments?.putSerializable(String::class.java.name, requestKey)
            }

        /**
         * Tags the transaction with the class's qualified name. The caller should listen for a
         * fragment result under the same requestKey and read that result with didConsent.
         */
        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
        ) = newInstance(requestKey = requestKey).also {
            it.show(fragmentManager, CollectConsentBottomSheetDialogFragment::class.qualifiedName)
        }

        /**
         * Reads a result bundle posted by render. A missing key and an explicit false both give
         * false, so only a bundle holding true under ARG_DATA counts as consent.
         */
        fun didConsent(bundle: Bundle): Boolean {
            return bundle.containsKey(ARG_DATA) && bundle.getBoolean(ARG_DATA)
        }
    }

    /**
     * Assigned in setupViewModel from onViewCreated, which runs before attachListeners sets the
     * button that calls it.
     */
    private lateinit var _viewModel: CollectConsentViewModel

    /**
     * Filled by the Dagger injector in onCreate before super.onCreate. It is used to advance the
     * flow on consent and to roll it back in onDismiss.
     */
    lateinit var stateMachine: StateMachine

    private val _binding: FragmentAuthCollectConsentBinding by viewBinding(
        FragmentAuthCollectConsentBinding::inflate,
    )

    override var screenNameForAnalytics: String = "login_accept_sb_agreements"

    private fun SpannableStringBuilder.appendLink(
        text: String,
        url: String,
    ) {
        // Records the length before appending, so the span covers exactly the link text. For
        // example, with 30 characters already present and a 14-character link, the span runs from
        // 30 to 44.
        val start = length
        append(text)
        // The span is exclusive at both ends, so text appended right after the link, such as the
        // joining word, does not become part of the clickable range.
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Cancels the pending click on the text view, so tapping a link does not also
                    // run checkBoxTitle's own click listener, which toggles the checkbox.
                    widget.cancelPendingInputEvents()

                    // If the fragment is no longer attached, context is null and no page opens.
                    context?.let { it.startActivity(WebViewActivity.getIntent(it, text, url)) }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    ds.isUnderlineText = true
                }
            },
            start,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun attachListeners() =
        _binding.apply {
            // The confirm button is shown only while the box is checked. Unchecking slides the
            // button out and hides it, so consent cannot be sent without the tick.
            checkBox.overrideCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    animateSlideInBottom(btnPrimary, agreeRootContainer)
                } else {
                    animateSlideOutBottom(btnPrimary, agreeRootContainer, shouldHide = true)
                }
            }

            // Tapping the title text toggles the box, which runs the same checked-change listener
            // above.
            checkBoxTitle.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }

            btnPrimary.setOnClickListener {
                // Does not dismiss here. The sheet closes only after the ViewModel state reports
                // consent and render handles it.
                _viewModel.consent()
            }

            ivClose.setOnClickListener {
                // Closing this way goes through onDismiss, which rolls the state machine back if
                // it is still collecting consent.
                dismiss()
            }
        }

    private fun configureViews() =
        _binding.checkBoxTitle.apply {
            // Builds the title, a line break, the privacy policy link, the joining word padded
            // with spaces, and then the terms link.
            val text =
                SpannableStringBuilder(
                    getString(R.string.auth_collect_consent_title),
                ).apply {
                    append("\n")
                    appendLink(
                        getString(R.string.auth_collect_consent_privacy_policy),
                        url = getString(R.string.privacy_policy_url),
                    )
                    append(
                        " ${getString(R.string.auth_collect_consent_join)} ",
                    )
                    appendLink(
                        getString(R.string.auth_collect_consent_terms_and_conditions),
                        url = getString(R.string.terms_and_conditions_url),
                    )
                }

            setText(SpannableString.valueOf(text))
            // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight
            // keeps a tapped link from showing a coloured background.
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }

    private fun setupViewModel() {
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CollectConsentViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // ViewModel itself lives on.
        _viewModel.state.observe(viewLifecycleOwner, ::render)
    }

    private fun render(state: CollectConsentViewModel.ViewState) {
        // The block runs only when Event's own check allows it. A false value does nothing, so the
        // initial Event(false) leaves the sheet open.
        state.didConsent.handleIfNotHandled { didConsent ->
            if (didConsent) {
                // The input is sent before dismiss. By the time onDismiss checks the state, the
                // machine may have left CollectConsent, and in that case the rollback there is
                // skipped.
                stateMachine.sendInput(Input.ConsentSBAgreements)
                val missingKeyMessage =
                    "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
                // Throws when the arguments lack the key stored by newInstance, for example when
                // the sheet is built without newInstance.
                val requestKey =
                    arguments?.getSerializable(String::class.java.name)
                        ?: throw IOException(missingKeyMessage)
                setFragmentResult(
                    requestKey = requestKey as String,
                    result = bundleOf(
                        ARG_DATA to true,
                    ),
                )
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this class's injector factory in the library's map and injects before
        // super.onCreate, so stateMachine and viewModelFactory are ready for every later callback.
        // A class that is not bound throws.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory =
            LibManager.get().androidInjectors.get()[CollectConsentBottomSheetDialogFragment::class.java]
                as AndroidInjector.Factory<CollectConsentBottomSheetDialogFragment>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        CollectConsentBottomSheetDialogFragment::class.qualifiedName,
                    ),
                )
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The viewBinding delegate inflates the layout, and its root becomes the sheet's content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = _binding.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()

        configureViews()
        attachListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Rolls back only while the machine is still in CollectConsent. This covers the close
        // button and any other dismissal that happens without consent.
        if (stateMachine.state.value.state is AuthState.CollectConsent) {
            stateMachine.rollback()
        }
        super.onDismiss(dialog)
    }
}
