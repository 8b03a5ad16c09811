/*
 * Drives the airtime amount screen by observing the view model's state, loading and error streams
 * and redrawing the phone input, balance, amount grid and error views from each state emission.
 * Taps on preset amount tiles and on the other-amount tile pass the same availability check and
 * log an analytics event. They then open a wallet PIN request dialog, and only when its fragment
 * result is accepted does the view model look up a provider with the current number, amount and
 * save-number flag. A success state clears the back stack to a result screen, while errors map to
 * inline texts, a time-limit dialog or a result screen.
 */
package com.gartara.airtime.presentation.amount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.AppGraph
import app.R
import analytics.CompositeAnalyticsProvider
import app.wallet10.WalletDependencies
import airtime.viewmodel.PurchaseCallback
import com.gartara.airtime.presentation.amount.dialogs.LimitExceededBottomDialogFragment
import com.gartara.airtime.presentation.nobalance.NotEnoughBalanceBottomDialogFragment
import com.gartara.airtime.presentation.otheramount.OtherAmountBottomDialogFragment
import com.gartara.airtime.presentation.result.AirtimeResultFragment
import com.gartara.android_core_ui.presentation.BaseContactFragment
import com.gartara.android_core_ui.presentation.dialog.UnavailablePhoneProviderBottomSheetFragment
import dagger.android.AndroidInjector
import app.dialog.DialogModel
import errors.MaxAmountBreachedException
import errors.MaxTransferVolumeExceededException
import model.Suggestion
import errors.MinTimeLimitBreachedException
import events.AnalyticsEvents
import app.ui.helpers.gone
import com.gartara.kyc.core.extensions.visible
import app.support2.BadgeContentBinder
import viewbinding.Place
import airtime.presentation.amount.AmountViewModel
import views.AmountOptionView
import java.security.InvalidParameterException
import javax.inject.Inject

class AmountFragment : BaseContactFragment() {

    companion object {
        fun newInstance() = AmountFragment()
    }

    /**
     * Assigned in onCreateView and read from observers bound to viewLifecycleOwner, so it is only
     * touched while a view exists.
     */
    lateinit var binding: Place
    /**
     * Assigned in setupViewModel from onViewCreated; onContactPicked, pickContact and every click
     * handler read it, so they depend on the view having been created first.
     */
    lateinit var viewModel: AmountViewModel

    /**
     * Filled by the injector in onAttach; its uiInteractor builds the PIN request dialog and
     * judges its result, and it is also handed to the balance view.
     */
    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    private val screenName: String = "airtime_select_amount_screen"

    /**
     * Keeps updatePhoneNumber from adding a second validity observer on each state emission;
     * onDestroyView resets it because the observer dies with viewLifecycleOwner and a new view
     * needs a new one.
     */
    private var validityObserverAttached = false

    // Runs the action when the view model allows it, otherwise shows the provider message.
    private fun runIfAvailable(action: () -> Unit) {
        // The action runs only while isBusy() returns true; the validity observer in
        // updatePhoneNumber sets it false on every emission and back to true only after a valid
        // new number with no matched provider.
        if (viewModel.isBusy()) {
            action()
        } else {
            // The provider name comes from getProvider(), so a null provider puts null into the
            // formatted message before its first character is title-cased.
            showSnackBar(
                getString(R.string.airtime_provider_unavailable, viewModel.getProvider()?.providerName).replaceFirstChar { it.titlecase() },
                getString(R.string.snackbar_action)
            )
        }
    }

    private fun onAmountClicked(amount: Suggestion) {
        runIfAvailable {
            // Enabled tiles continue into the PIN flow, while disabled ones log a rejection event
            // and open the not-enough-balance dialog instead.
            if (amount.isEnabled) {
                val event = AnalyticsEvents.amountConfirmed(viewModel.buildValidation(amount.amount))
                (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)
                onAmountConfirmed(amount)
            } else {
                val event = AnalyticsEvents.amountRejected(viewModel.buildValidation(amount.amount))
                (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)
                showNotEnoughBalanceDialog()
            }
        }
    }

    private fun onAmountConfirmed(amount: Suggestion) {
        onOtherAmountSelected(amount)
    }

    private fun onOtherAmountClick() {
        // Logged before the availability check, so the request is recorded even when the snack bar
        // is shown instead of the dialog.
        val event =
            AnalyticsEvents.otherAmountRequested(viewModel.buildValidation())
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)

        runIfAvailable {
            OtherAmountBottomDialogFragment.create().let { fragment ->
                showDialog(fragment)
                // onPurchaseResult sends the chosen amount into the same PIN flow as a preset
                // tile, while onAmountError only logs an analytics event and changes no UI here.
                fragment.setPurchaseCallback(object : PurchaseCallback {
                    override fun onPurchaseResult(amount: Suggestion) {
                        val otherAmountSelected =
                            AnalyticsEvents.otherAmountSelected(
                                viewModel.buildValidation(
                                    amount.amount
                                )
                            )
                        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
                            otherAmountSelected
                        )
                        onOtherAmountSelected(amount)
                    }

                    override fun onAmountError(amount: Double, error: Throwable) {
                        val event = AnalyticsEvents.otherAmountError(
                            viewModel.buildAmountValidation(amount),
                            error
                        )
                        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)
                    }
                })
            }
        }
    }

    private fun onOtherAmountSelected(amount: Suggestion) {
        // The dialog and the result listener use the same key, so the listener only reacts to
        // results posted under that key.
        legacyBridgeManager.uiInteractor.createRequestDialog("wallet_pin_request_key").apply {
            showDialog(this)
            setFragmentResultListener("wallet_pin_request_key") { key, bundle ->
                if (legacyBridgeManager.uiInteractor.handleDeepLink(bundle)) {
                    viewModel.findProvider(
                        binding.phoneNumberInput.getCountryISOCode(),
                        binding.phoneNumberInput.getFullNumberWithPlus(), amount.amount,
                        binding.saveNumberCheckBox.isChecked
                    )
                }
            }
        }
    }

    private fun addAmountView(view: View) {
        // Each cell spans one row and one column with weight 1 in both directions, so all tiles
        // share the grid space equally.
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )
        view.layoutParams = params
        binding.amountsGrid.addView(view, params)
    }

    private fun renderAmounts(amounts: MutableList<Suggestion>) {
        // Runs on every state emission, so old tiles are removed first to keep them from piling
        // up.
        binding.amountsGrid.removeAllViews()
        val ctx = context
        // With no attached context the grid stays empty, including the other-amount tile.
        if (ctx != null) {
            for (amount in amounts) {
                val view = AmountOptionView(ctx)
                view.bind(amount) { onAmountClicked(amount) }
                addAmountView(view)
            }

            // The other-amount tile is always added last, after the suggestion tiles, even when
            // the suggestion list is empty.
            AmountOptionView(ctx, isForOther = true).also {
                it.setClickListener {
                    onOtherAmountClick()
                }
                addAmountView(it)
            }
        }
    }

    private fun showTransferResult(it: AmountViewModel.ViewState) {
        // The amount is formatted with BadgeContentBinder and combined with the state's currency,
        // then placed into the success text.
        val amount = getString(
            R.string.amount_with_currency, it.currency, BadgeContentBinder.format(it.amount)
        )
        val phone = getString(R.string.airtime_transfer_success, amount)
        val successModel = DialogModel.SimpleDialogModel(phone)
        clearStackAndPush(AirtimeResultFragment.newInstance(successModel))
    }

    private fun showPurchaseError(error: Throwable) {
        // Only the time-limit exception opens a dialog, with a fixed fallback text when its
        // message is null; any other validation error becomes inline amount text.
        if (error is MinTimeLimitBreachedException) {
            showDialog(
                LimitExceededBottomDialogFragment.newInstance(
                    error.message ?: "Transfer failed because of a time limit from the previous airtime purchase"
                )
            )
        } else {
            binding.amountError.apply {
                visible()
                text = error.message
            }
        }
    }

    private fun showNotEnoughBalanceDialog() {
        showDialog(NotEnoughBalanceBottomDialogFragment.newInstance())
    }

    private fun showErrorMessage(error: Throwable?) {
        // Picks the UI per error type: amount cap to the amount text, transfer volume to the phone
        // text, time limit to a dialog, and anything else, null included, pushes a result screen
        // with NoneDialogModel.
        when (error) {
            is MaxAmountBreachedException -> {
                binding.amountError.apply {
                    visible()
                    text = error.message
                }
            }
            is MaxTransferVolumeExceededException -> {
                binding.phoneNumberError.apply {
                    visible()
                    text = error.message
                }
            }
            is MinTimeLimitBreachedException -> {
                showDialog(
                    LimitExceededBottomDialogFragment.newInstance(
                        error.message
                            ?: "Transfer failed because of a time limit from the previous airtime purchase"
                    )
                )
            }
            else -> {
                pushStack(AirtimeResultFragment.newInstance(DialogModel.NoneDialogModel))
            }
        }

    }

    private fun updatePhoneNumber(savedPhone: Pair<String, String>?) {
        binding.phoneNumberInput.apply {
            // A number already typed is kept; the saved phone only pre-fills an empty input.
            if (getPhoneNumberWithoutCountryCode().isNotEmpty()) {
                return
            }

            // The pair holds the number first and the code second; a null pair yields two empty
            // strings, so nothing is pre-filled.
            val code = savedPhone?.second ?: ""
            val number = savedPhone?.first ?: ""
            if (number.isNotEmpty() && code.isNotEmpty()) {
                setNumberFromCode(number, code)
            }

            // Returns early if the input is already valid or the validity observer is already
            // attached, so the observer is attached once and only when the input is not valid.
            if (isValidNumber() || validityObserverAttached)
                return
            validityObserverAttached = true

            // distinctUntilChanged skips repeated equal validity values; a valid number differing
            // from the saved one is matched to a provider, showing the unavailable sheet on a
            // match or otherwise re-enabling, notifying the view model and showing the checkbox,
            // and every other case hides the checkbox.
            validityLiveData.distinctUntilChanged().observe(viewLifecycleOwner, Observer {
                viewModel.setBusy(false)
                val currentNumber = getFullNumberWithPlus()
                if (it && number != currentNumber) {
                    val provider = viewModel.matchProvider(currentNumber)
                    if (provider != null) {
                        showDialog(
                            UnavailablePhoneProviderBottomSheetFragment.newInstance(
                                provider.providerName.orEmpty()
                            )
                        )
                    } else {
                        viewModel.setBusy(true)
                        viewModel.onPhoneNumberChanged(currentNumber)
                        binding.saveNumberCheckBox.visible()
                    }
                } else {
                    binding.saveNumberCheckBox.gone()
                }
            })
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(AmountViewModel::class.java)

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.setIsLoading(it)
        })

        // An InvalidParameterException with message "provider_not_matched" only shows a snack bar
        // and stops; every other failure goes to handleFailure.
        viewModel.errorStream.observe(viewLifecycleOwner, Observer {
            val error = it.failure

            if (error is InvalidParameterException) {
                if (error.message.equals("provider_not_matched")) {
                    showSnackBar(getString(R.string.provider_not_matched))
                    return@Observer
                }
            }
            handleFailure(it)
        })
    }

    private fun setupUI() {
        binding.apply {
            balanceView.setHostWithPendingFlag(
                this@AmountFragment,
                legacyBridgeManager,
                true
            )
            phoneNumberInput.attachContactFragment(this@AmountFragment)
        }

        viewModel.state.observe(viewLifecycleOwner, Observer {
            binding.apply {
                // Both error texts are hidden on every emission, so an error stays visible only
                // while the current state still carries it.
                phoneNumberError.gone()
                amountError.gone()
                setBuyLoading(it.isAirtimeBuyLoading)
                balanceView.setBalance(it.currency.orEmpty(), it.balance, it.blockedBalance)
            }
            // Pre-filling comes before rebuilding the grid, and the success and error flags are
            // handled last, after the view matches the new state.
            updatePhoneNumber(it.savedPhone)
            renderAmounts(it.suggestions.orEmpty().toMutableList())

            if (it.isAirtimeBuySuccess) {
                showTransferResult(it)
            }

            if (it.isAirtimeBuyError) {
                showErrorMessage(it.error)
            }

            if (it.validationError != null) {
                showPurchaseError(it.validationError)
            }
        })
    }

    override fun onAttach(context: Context) {
        // The injector is looked up by this class in the app's map of injectors, and a missing
        // entry throws; injection finishes before super.onAttach runs.
        AppGraph.getInstance()!!.let { app ->
            @Suppress("UNCHECKED_CAST")
            val injector = app.androidInjectors.get()[AmountFragment::class.java]
                    as AndroidInjector.Factory<AmountFragment>?
            if (injector == null) {
                throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        AmountFragment::class.simpleName
                    )
                )
            } else {
                injector.create(this).inject(this)
            }
        }
        super.onAttach(context)
    }

    override fun getScreenNameForAnalytics(): String = screenName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, which the fragment host adds later.
        binding = Place.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next view, which gets a new viewLifecycleOwner, attaches its own validity
        // observer.
        validityObserverAttached = false
    }

    override fun onContactPicked(contact: String) {
        super.onContactPicked(contact)
        // Logged after the base class has handled the picked contact.
        val event = AnalyticsEvents.contactSelected(viewModel.buildValidation())
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setupUI observes its state and before the screen-view
        // event calls buildValidation.
        setupViewModel()
        setupUI()
        val event = AnalyticsEvents.screenViewed(viewModel.buildValidation())
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)
    }

    override fun pickContact() {
        super.pickContact()
        // Logged after the base class opens the contact picker, using the view model's current
        // validation data.
        val event = AnalyticsEvents.contactPickerOpened(viewModel.buildValidation())
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(event)
    }
}
