/*
 * Shows a bottom sheet where the user enters a custom amount for a wallet passed in the arguments
 * bundle, checks it against the view model's balance and limits, and hands the chosen amount to a
 * listener. The view model is built in onViewCreated before the UI, because setupUI reads
 * viewModel.userWallet and the text watcher calls into the view model. Three observed streams
 * drive the screen: view states bind limits or the currency label, the loading flag swaps submit
 * for a progress bar, and errors disable submit and show a snackbar. Callers create it with
 * newInstance, then set the balance host and the callback.
 */
package com.gartara.wallet_to_mobile_money.ui.amount.otheramount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import app.binding2.AmountInputBinding as OtherAmountBinding
import app.wallet10.WalletDependencies
import app.account2.SolraBex as AgentProfile
import app.account2.UserWallet
import app.helpers.getColorCompat
import app.ui.helpers.observe as observeChanges
import app.ui.helpers.setVisible
import app.helpers.formatAmount
import app.ui.helpers.hideKeyboard
import app.ui.helpers.setDrawableClickListeners
import app.ui.helpers.setDrawables
import app.ui.helpers.visible
import java.io.IOException
import javax.inject.Inject
import app.wallet7.Amount as SelectedAmount
import app.wallet.amount.OtherAmountViewModel
import app.wallet.amount.ViewActionListener
import transfer.onViewClicked
import app.R
import mobilemoney.ComponentHolder

class OtherAmountBottomDialogFragment : BaseBottomSheetDialogFragment() {

  override val trackOnScreenFirstOpen: Boolean = false

  @Inject
  lateinit var currencyFormatter: WalletDependencies

  private lateinit var binding: OtherAmountBinding
  private lateinit var viewModel: OtherAmountViewModel
  /**
   * Read only once, in setupUI, so it must be set before onViewCreated runs or the balance row
   * stays hidden.
   */
  private var balanceFragment: BaseFragment? = null

  private var currentAmount: AgentProfile? = null

  override var screenNameForAnalytics = ""
  private var callback: ViewActionListener? = null

  override fun onAttach(context: Context) {
    // Member injection goes through the module's map of android injector factories
    val injectorFactory = (ComponentHolder.getComponent().androidInjectors.get() as Map<Class<*>, *>)[OtherAmountBottomDialogFragment::class.java]
        as AndroidInjector.Factory<OtherAmountBottomDialogFragment>?
      ?: throw Exception(String.format("%s not bound in the graph", OtherAmountBottomDialogFragment::class.qualifiedName))
    // Injecting before super.onAttach means injected fields are set before any base-class attach
    // logic runs.
    injectorFactory.create(this).inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = OtherAmountBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: setupUI and the watcher both use viewModel, which this lateinit field only
    // holds after setupViewModel.
    setupViewModel()
    setupUI()
  }

  private fun setupViewModel() {
    val factory = this.viewModelFactory.get()
    // Scoped to this fragment, so it survives configuration changes but not removal of the sheet.
    val targetViewModel = ViewModelProvider(this, factory)[OtherAmountViewModel::class.java]

    val argumentsNullMessage = "${OtherAmountBottomDialogFragment::class.java.simpleName} needs a" +
        " ${UserWallet::class.java.simpleName} to populate"
    // A fragment not built through newInstance has no arguments and fails here.
    val bundle = arguments ?: throw IOException(argumentsNullMessage)

    // The key is the class's fully qualified name, the same key newInstance writes.
    val wallet: UserWallet = bundle.getParcelable(UserWallet::class.java.name) ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.legacy_bridge.domain.UserWallet")
    targetViewModel.userWallet = wallet

    targetViewModel.state.observeChanges(this) { dispatchState(it) }

    // Exactly one of submit and the progress bar is visible at any time.
    targetViewModel.isLoading.observeChanges(this) { isLoading ->
      binding.submitButton.setVisible(!isLoading)
      binding.progressBar.setVisible(isLoading)
    }

    // After an error, submit stays disabled until the text watcher runs on the next edit; a
    // missing failure message falls back to the generic string.
    targetViewModel.errorStream.observeChanges(this) { error ->
      binding.submitButton.isEnabled = false
      showSnackBar(error.failure?.message ?: getString(R.string.other_amount_generic_error), "")
    }

    this.viewModel = targetViewModel
  }

  /**
   * IdleState leaves the view unchanged; SolraBexLoaded asserts its limits are non-null, and
   * UserWalletLoaded uses an empty label when the wallet or its currency is null.
   */
  private fun dispatchState(state: OtherAmountViewModel.ViewState) {
    when (state) {
      is OtherAmountViewModel.ViewState.IdleState -> {
        // nothing; idle
      }

      is OtherAmountViewModel.ViewState.SolraBexLoaded -> bindAmount(state.limits!!)
      is OtherAmountViewModel.ViewState.UserWalletLoaded -> setDisplayText(state.userWallet?.currency.orEmpty())
    }
  }

  /**
   * Fills the hint with the formatted min and max from the limits; when a KYC status exists, the
   * subtitle also shows the currency and max, with pending submission checked before pending
   * verification.
   */
  private fun bindAmount(limits: AgentProfile) {
    with(binding) {
      currentAmount = limits
      val min = limits.min.formatAmount()
      val max = limits.max.formatAmount()

      hint.visible()

      if (viewModel.hasKycStatus()) {
        when {
          viewModel.isDocumentPendingSubmission() -> {
            subtitle.text = getString(R.string.other_amount_pending_submission, viewModel.getCurrencyCode(), (limits.max.formatAmount()))
            subtitle.visible()
          }
          viewModel.isDocumentPendingVerification() -> {
            subtitle.text = getString(R.string.other_amount_pending_verification, viewModel.getCurrencyCode(), (limits.max.formatAmount()))
            subtitle.visible()
          }
        }
      }

      // The range hint is set whatever the KYC branch did.
      hint.text = getString(R.string.other_amount_range, min, max)
    }
  }

  private fun addAmountTextWatcher() {
    binding.run {
      amountInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
          // Blank input counts as 0.00, so balance and limits are still checked on an empty field.
          val textValue = if (amountInput.getTextWithoutFormat().isBlank()) 0.00 else amountInput.getTextWithoutFormat().toDouble()
          val hasSufficientBalance = viewModel.hasSufficientBalance(textValue)
          val isWithinLimits = viewModel.isWithinSolraBex(textValue)
          // The amount is valid only if it passes both checks; the hint turns red only when limits
          // fail, while the input and label turn red on either failure.
          val finalBalanceState = hasSufficientBalance && isWithinLimits
          val finalColorId = if (isWithinLimits) R.color.text_default else R.color.text_error
          hint.setTextColor(requireContext().getColorCompat(finalColorId))
          amountInput.setTextColor(
            requireContext().getColorCompat(
              if (finalBalanceState) R.color.text_active else R.color.text_error
            )
          )
          label.setTextColor(
            requireContext().getColorCompat(
              if (finalBalanceState) R.color.text_active else R.color.text_error
            )
          )

          // Blank text enables submit only if 0.00 passes both checks; non-blank invalid text
          // disables it, and valid text re-checks the balance, showing the over-balance snackbar
          // and hiding the keyboard when that check fails.
          submitButton.isEnabled = if (amountInput.text.isNullOrBlank()) {
            finalBalanceState
          } else if (!finalBalanceState) {
            false
          } else {
            if (!viewModel.hasSufficientBalance(amountInput.getTextWithoutFormat().toDouble())) {
              showSnackBar(getString(R.string.other_amount_over_balance), "")
              hideKeyboard(requireContext(), binding.root)
              root.requestFocus()
              false
            } else {
              finalBalanceState
            }
          }
        }
        override fun afterTextChanged(p0: Editable?) = Unit
      })
    }
  }

  private fun setDisplayText(currencyString: String) {
    binding.label.text = currencyString
  }

  /**
   * Must be called before the view is created, since setupUI reads it once.
   */
  fun setBalanceFragment(fragment: BaseFragment) {
    balanceFragment = fragment
  }

  /**
   * Receives the selected amount on submit; with no listener, submit just dismisses.
   */
  fun setCallback(listener: ViewActionListener) {
    callback = listener
  }

  /**
   * Missing wallet fields default to an empty currency and zero balance and blocked amounts.
   */
  private fun setupUI() {
    binding.run {
      if (balanceFragment != null) {
        balanceView.setHostWithPendingFlag(balanceFragment!!, currencyFormatter, true)

        val balanceCurrency = viewModel.userWallet?.currency.orEmpty()
        val balanceValue = viewModel.userWallet?.balance ?: 0.0
        val pendingValue = viewModel.userWallet?.blockedWallet ?: 0.0
        balanceView.setBalance(balanceCurrency, balanceValue, pendingValue)

        balanceView.visible()
      }

      setupAmountInput()
      addAmountTextWatcher()

      submitButton.setOnClickListener {
        // Uses the same blank-as-0.00 rule as the watcher and sends the view model's currency code
        // with the amount before dismissing.
        val amount = if (amountInput.getTextWithoutFormat().isBlank()) 0.00 else amountInput.getTextWithoutFormat().toDouble()
        callback?.onAction(SelectedAmount(amount, viewModel.getCurrencyCode(), true))
        onViewClicked(it)
        dismiss()
      }

      // Closing through the icon dismisses without notifying the callback.
      icon.setOnClickListener {
        onViewClicked(it)
        dismiss()
      }
    }
  }

  private fun setupAmountInput() {

    binding.run {
      amountInput.run {
        setInputType(InputType.TYPE_CLASS_NUMBER)
        setOnFocusChangeListener { _, hasFocus ->
          post {
            val drawableId = if (hasFocus) R.drawable.ic_focus else R.drawable.ic_unfocus
            this.setDrawables(top = drawableId to null)
          }
        }

        // The end drawable clears the text only while the field has focus; clearing fires the
        // watcher, which re-evaluates with 0.00.
        setDrawableClickListeners(
          this, endAction = {
            if (amountInput.hasFocus()) {
              amountInput.post {
                amountInput.setText("")
              }
            }
          }
        )
      }
    }
  }

  companion object {

    fun newInstance(wallet: UserWallet): OtherAmountBottomDialogFragment {
      val fragment = OtherAmountBottomDialogFragment()
      // A fresh fragment has no arguments, so a Bundle is created before the wallet is stored
      // under the key setupViewModel reads.
      if (fragment.arguments == null) {
        fragment.arguments = Bundle()
      }

      fragment.arguments?.putParcelable(UserWallet::class.java.name, wallet)
      return fragment
    }
  }
}
