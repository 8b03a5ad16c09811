/*
 * Shows an introduction dialog for wallet interest, filling in its description text from the rate
 * and minimum threshold of the current WalletInterest. Before creation it injects itself through
 * an injector factory that it looks up by class in LibManager's map. Once the view exists, it
 * reads the currency argument, wires the proceed button to dismiss, and then observes
 * IntroductionViewModel's state, re-rendering on each emission.
 */
package com.gartara.wallet_interest.presentation.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseDialogFragment
import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest.R
import com.gartara.wallet_interest.databinding.FragmentIntroductionDialogBinding
import dagger.android.AndroidInjector
import app.support2.BadgeContentBinder
import ui.binding.viewBinding

class IntroductionDialogFragment : BaseDialogFragment() {

  override var screenNameForAnalytics = ""

  private val binding: FragmentIntroductionDialogBinding by viewBinding(FragmentIntroductionDialogBinding::inflate)

  private lateinit var viewModel: IntroductionViewModel

  /**
   * Stays empty until extractArgs runs; render puts it in front of the threshold amount.
   */
  private var currency = ""

  companion object {
    private const val ARG_CURRENCY = "INTRODUCTION.CURRENCY"

    /**
     * A null walletCurrency is stored as is and shows up as "" when extractArgs reads it back.
     */
    fun getFragment(walletCurrency: String?): IntroductionDialogFragment {
      return IntroductionDialogFragment().apply {
        arguments = bundleOf(ARG_CURRENCY to walletCurrency)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Look up this fragment's injector factory in the library's graph and inject before creation
    @Suppress("UNCHECKED_CAST")
    val injectorFactory = LibManager.get().androidInjectors!!.get()[IntroductionDialogFragment::class.java]
      as AndroidInjector.Factory<IntroductionDialogFragment>?
      ?: throw Exception(String.format("%s not bound in the graph", IntroductionDialogFragment::class.qualifiedName))
    injectorFactory.create(this).inject(this)
    // viewModelFactory is used in setupViewModel, so injection must happen here before any view
    // work.
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // render reads currency, so the arguments must be read before the state observer is attached.
    extractArgs()
    attachListeners()
    setupViewModel()
  }

  private fun extractArgs() {
    arguments?.apply {
      // Bundle.getString with a default returns "" both when the key is missing and when it maps
      // to null.
      currency = getString(ARG_CURRENCY, "") ?: ""
    }
  }

  private fun attachListeners() {
    binding.run {
      btnProceed.setOnClickListener {
        dismiss()
      }
    }
  }

  private fun setupViewModel() {
    // Scoped to this fragment, so the view model lasts as long as the dialog and not just its
    // view.
    viewModel = ViewModelProvider(this, viewModelFactory.get())[IntroductionViewModel::class.java]

    viewModel.state.observe(viewLifecycleOwner) { viewState -> render(viewState) }
  }

  private fun render(viewState: IntroductionViewModel.ViewState) {
    // The initial state has no interest, so the text keeps its layout value until data arrives;
    // for example, if format gives "2.5" for the rate, the first argument is "2.5%".
    viewState.walletInterest?.let { interest ->
      binding.tvDescription.text = getString(
        R.string.wallet_interest_intro_description,
        "${BadgeContentBinder.format(interest.rate)}%",
        getString(
          R.string.wallet_interest_currency_format, currency, BadgeContentBinder.format(interest.minimumThreshold)
        )
      )
    }
  }
}
