/*
 * Shows a bottom-sheet dialog whose icon, title, description and button come from a TopUpDialogUI
 * passed in the fragment arguments. trackScreen reads that content into dialogUI. onViewCreated
 * then hands it to TopUpViewModel and binds the views from the view model's content stream and,
 * for country-independent content, from dialogUI itself. The button, the close icon and any other
 * dismissal can finish the host activity, depending on the content's type and its
 * finishActivityOnDismiss flag.
 */
package com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.topup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.mobile_money_deposit.MobileMoneyDepositInjector
import com.gartara.mobile_money_deposit.R
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.confirmation.TopUpDialogUI

import dagger.android.AndroidInjector

import java.io.IOException

import viewmodel.TopUpViewModel

import buttonstate.ButtonStatus

import observers.observe

import viewutils.ViewUtils

class TopUpBottomDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set only in trackScreen, and every other method reads it, so that call must come before
     * onViewCreated or the lateinit access throws.
     */
    private lateinit var dialogUI: TopUpDialogUI
    private lateinit var viewModel: TopUpViewModel

    override var screenNameForAnalytics = ""
    override val trackOnScreenFirstOpen = false

    private fun bindViews() {
        requireView().findViewById<ImageView>(R.id.topUpIcon).setImageResource(dialogUI.icon)
        // Country-independent content carries its own texts. Title and description each prefer
        // their string resource, then their literal text, and are otherwise hidden. For example, a
        // null titleRes with titleText set shows the literal text.
        if (dialogUI is TopUpDialogUI.CountryIndependentTopUpDialogUI) {
            val countryIndTopUpDialogUI = dialogUI as TopUpDialogUI.CountryIndependentTopUpDialogUI
            val title = countryIndTopUpDialogUI.titleRes
            if (title != null) {
                requireView().findViewById<TextView>(R.id.topUpTitle).setText(getString(title))
            } else if (countryIndTopUpDialogUI.titleText != null) {
                requireView().findViewById<TextView>(R.id.topUpTitle).setText(countryIndTopUpDialogUI.titleText)
            } else {
                ViewUtils.hide(requireView().findViewById<TextView>(R.id.topUpTitle))
            }
            val description = countryIndTopUpDialogUI.descriptionRes

            if (description != null) {
                requireView().findViewById<TextView>(R.id.topUpDescription).setText(resources.getString(description))
            } else if (countryIndTopUpDialogUI.descriptionText != null) {
                requireView().findViewById<TextView>(R.id.topUpDescription).setText(countryIndTopUpDialogUI.descriptionText)
            } else {
                ViewUtils.gone(requireView().findViewById<TextView>(R.id.topUpDescription))
            }
            requireView().findViewById<Button>(R.id.topUpButton).setText(resources.getString(countryIndTopUpDialogUI.buttonTextRes))
        }
        requireView().findViewById<Button>(R.id.topUpButton).setOnClickListener {
            // Country-dependent and unsupported content finish the host activity on a tap as long
            // as the fragment still has a context. Other content finishes it only when
            // finishActivityOnDismiss is set.
            if (dialogUI == TopUpDialogUI.CountryDependentTopUpDialogUI || dialogUI == TopUpDialogUI.UnsupportedTopUpDialogUI
            ) {
                context?.let {
                    requireActivity().finish()
                }
            }
            if (dialogUI.finishActivityOnDismiss) {
                activity?.finish()
            }
            // Dismissing also runs onDismiss, which applies the finishActivityOnDismiss check
            // again.
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            if (dialogUI.finishActivityOnDismiss) {
                activity?.finish()
            }
            dismiss()
        }
    }

    private fun observeViewModel() {
        // The factory is injected in onAttach, and initialize receives the content before any of
        // the view model's streams are observed.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(TopUpViewModel::class.java)
        viewModel.initialize(dialogUI)
        // Only country-dependent content drives the button state; a pending or disabled status
        // disables the button and any other status enables it.
        if (dialogUI is TopUpDialogUI.CountryDependentTopUpDialogUI) {
            observe(viewModel.buttonState()) { buttonState ->
                if (buttonState.status == ButtonStatus.PENDING || buttonState.status == ButtonStatus.DISABLED) {
                    ViewUtils.disable(requireView().findViewById<Button>(R.id.topUpButton))
                } else {
                    requireView().findViewById<Button>(R.id.topUpButton).isEnabled = true
                }
            }
        }
        // Texts from the view model replace whatever is shown. A null titleRes hides the title,
        // while the description and button always take a resource.
        observe(viewModel.content()) { content ->
            content.titleRes?.let {
                requireView().findViewById<TextView>(R.id.topUpTitle).setText(getString(it))
            } ?: ViewUtils.hide(requireView().findViewById<TextView>(R.id.topUpTitle))
            requireView().findViewById<TextView>(R.id.topUpDescription).setText(getString(content.descriptionRes))
            requireView().findViewById<Button>(R.id.topUpButton).setText(getString(content.buttonTextRes))
        }
    }

    override fun onAttach(context: Context) {
        // The factory is looked up by this class in the component's injector map, and a missing
        // binding throws instead of leaving the members uninjected.
        val injector =
            (MobileMoneyDepositInjector.component().androidInjectors.get() as Map<*, *>)[TopUpBottomDialogFragment::class.java]
                as AndroidInjector.Factory<TopUpBottomDialogFragment>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        TopUpBottomDialogFragment::class.simpleName
                    )
                )
        // Injection runs before super.onAttach, so injected members such as viewModelFactory are
        // set before onViewCreated reads them.
        injector.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_top_up, container, false)
    }

    /**
     * Any dismissal, including a back press or outside tap, finishes the host activity when the
     * content asks for it, except a teardown for a configuration change.
     */
    override fun onDismiss(di: DialogInterface) {
        if (dialogUI.finishActivityOnDismiss && activity?.isChangingConfigurations != true) {
            activity?.finish()
        }
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is initialized with dialogUI before bindViews reads the same content and
        // attaches the click listeners.
        observeViewModel()
        bindViews()
    }

    // The dialog content is read from the arguments before the screen is tracked.
    override fun trackScreen(shouldTrack: Boolean) {
        val exErrMsg =
            "${TopUpBottomDialogFragment::class.java.simpleName} needs a ${TopUpDialogUI::class.java.simpleName} to populate"
        if (arguments != null) {
            // The content is stored under the TopUpDialogUI class name. If that entry is absent,
            // casting null to the non-null type throws.
            dialogUI = arguments?.getParcelable<Parcelable>("" + TopUpDialogUI::class.java.name) as TopUpDialogUI
        } else throw IOException(exErrMsg)
        super.trackScreen(shouldTrack)
    }

    companion object
}
