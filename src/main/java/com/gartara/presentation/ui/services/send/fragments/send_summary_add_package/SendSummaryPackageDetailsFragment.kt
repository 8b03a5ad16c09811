/*
 * Shows the package-details step of a send order: a text field for the package description, an
 * instruction field, and a read-only summary of pickup, drop-off, sender, receiver and price, all
 * read from the trip store of an activity-scoped ride view model. When the user submits, the typed
 * values are written into that trip store; then either the business wallet is checked through the
 * fragment-scoped order view model, or the order is submitted, or the flow moves to the pairing
 * state. Results come back through LiveData observers that clear each one-shot value and then open
 * the matching dialog or navigate. The view binding must exist before setup runs, and the ride
 * view model must be resolved before the listeners, the field prefill and the back callback can
 * use it.
 */
package com.gartara.presentation.ui.services.send.fragments.send_summary_add_package

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.R
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment
import com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment
import com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment
import app.databinding2.LoginFormBinding
import app.helpers.formatAmount
import app.helpers.hideKeyboard
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.limit.LimitExceededUI
import app.ordersend.OrderSendViewModel
import app.map.marker.SendFlowRequest
import app.map.marker.SendState
import app.factories.wiring.SendRideViewModel
import app.ui.helpers.setTextChangeListener
import views.setSolidColor
import app.ui.bindings.setStroke
import app.wallet8.BusinessLimitChecker

class SendSummaryPackageDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses !!, so each callback
     * below must only run while the view exists.
     */
    private var binding: LoginFormBinding? = null

    /**
     * Scoped to the host activity, so every fragment of the send flow in that activity shares one
     * instance and its trip store. It stays null if there was no activity at setup; the submit and
     * cancel buttons then do nothing.
     */
    private var sendRideViewModel: SendRideViewModel? = null

    /**
     * Scoped to this fragment and owns the wallet check, order submission and business-request
     * state for this screen only.
     */
    private var orderSendViewModel: OrderSendViewModel? = null

    override fun getLayoutId(): Int = R.layout.frg_send_package_detail
    override val screenNameForAnalytics: String
        get() = SendSummaryPackageDetailsFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = LoginFormBinding.inflate(inflater, container, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The order matters: setupViewModel reads and writes the binding and fills the fields from the
     * trip store, and setupListeners needs both view models and the navigator state to register
     * the back callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupUI() {
        binding!!.colorRes = 256
        binding!!.iconRes = 256
        applyFocusStyle(false)
    }

    private fun setupViewModel() {
        val sendRideFactory = viewModelFactory.get() as ViewModelProvider.Factory
        val hostActivity = activity
        // The shared view model only exists while the fragment is attached to an activity
        sendRideViewModel = if (hostActivity != null) {
            // Passing the activity as owner returns the same instance that other fragments of this
            // activity already created with this factory.
            ViewModelProvider(hostActivity, sendRideFactory).get(
                SendRideViewModel::class.java
            ).also { viewModel ->
                observeNonNull(
                    viewModel.progressLive,
                    StartWithToastNotifier(
                        this
                    )
                )
                observeNonNull(
                    viewModel.sessionExpiredLive,
                    StartActivityNotifier(
                        this
                    )
                )
                observeNonNull(viewModel.houstonLive, StartActivityOnUnit(this))
            }
        } else {
            null
        }
        orderSendViewModel =
            ViewModelProvider(this, (viewModelFactory.get() as ViewModelProvider.Factory)).get(
                OrderSendViewModel::class.java
            )
        // Once an order is created, the shared view model starts following events for its id, and
        // the result is published to the trip store so later steps can read it.
        observeNonNull(orderSendViewModel!!.sendResult) { send ->
            sendRideViewModel?.observeOrderEvents(
                send.obtainOrderId()
            )
            sendRideViewModel?.tripStore?.publishSend(send)
        }
        // Shows either the progress bar or the content, never both. The back callback below also
        // reads this value to block going back while a request is running.
        observeNonNull(orderSendViewModel!!.loadingLive) { visible ->
            binding!!.progressBar.setVisibleOrGone(visible)
            binding!!.rootLayout.setVisibleOrGone(!visible)
        }
        observeNonNull(orderSendViewModel!!.failureLive) { failure ->
            showSnackbar(
                failure.message ?: getString(R.string.generic_error),
                getString(R.string.retry),
                action = failure.retryAction
            )
        }
        // The value is cleared before it is handled, so each wallet check result is acted on once
        // here.
        observeNonNull(orderSendViewModel!!.walletCheck) { result ->
            orderSendViewModel!!.clearWalletCheck()
            handleBusinessRequestResult(result)
        }
        // Set by handleSubmit when the business order needs approval; it opens the request creator
        // dialog.
        observeNonNull(orderSendViewModel!!.orderRequest) { request ->
            orderSendViewModel!!.clearOrderRequest()
            showBusinessRequestCreator(request!!)
        }
        observeNonNull(orderSendViewModel!!.completed) { completed ->
            orderSendViewModel!!.clearCompleted()
            // Only an explicit true shows the confirmation dialog; false is cleared and ignored.
            if (completed == true) {
                showBusinessRequestSent()
            }
        }
        // The order view model's progress, session-expiry and third stream are watched with the
        // launcher and event variants, unlike the ride view model's notifier variants above.
        observeNonNull(orderSendViewModel!!.progressLive, StartWithToastLauncher(this))
        observeNonNull(
            orderSendViewModel!!.sessionExpiredLive,
            StartActivityLauncher(
                this
            )
        )
        observeNonNull(orderSendViewModel!!.houstonLive, StartActivityOnEvent(this))
        // Prefills the description and instruction from the last stored order, so returning to
        // this step shows what was entered before.
        val dropOffDataHolder = sendRideViewModel?.tripStore?.getLastOrder()
        if (dropOffDataHolder != null) {
            binding!!.packageDetails = dropOffDataHolder.packageDetails
            binding!!.subtitle = dropOffDataHolder.instruction
        }
        binding!!.passwordInput.requestFocus()

        // Runs last because it needs the trip store resolved above; it returns early if there is
        // none.
        populateFields()
    }

    private fun setupListeners() {
        binding!!.iconView.setOnClickListener {
            sendRideViewModel?.navigator?.goBack()
        }
        // On focus change the current bound text is checked, with null treated as empty and
        // therefore invalid, so the footer gets the error style.
        binding!!.passwordInput.setOnFocusChangeListener { _, hasFocus ->
            val text = binding!!.primaryText
            applyValidityStyle(hasFocus, isValidPackageDetails(text ?: ""))
        }
        // Re-styles on each keystroke, using the view's focus state so the valid and invalid cases
        // below stay in step with typing.
        setTextChangeListener(binding!!.passwordInput) { input ->
            applyValidityStyle(
                binding!!.passwordInput.isFocused(),
                isValidPackageDetails(input)
            )
        }
        // The second field only switches between the focused and default header style; its content
        // is never validated.
        binding!!.emailInput.setOnFocusChangeListener { _, hasFocus -> applyFocusStyle(hasFocus) }
        // Both values are stored at stop index 0 before any check, so they are in the trip store
        // whichever branch follows. A null max price becomes 0.0 for the balance check. The false
        // flag marks this as a direct order, and it comes back as isPairRequest in the wallet
        // check result.
        binding!!.submitButton.setOnClickListener {
            this.hideKeyboard()
            val primaryText = binding!!.primaryText
            if (primaryText == null || sendRideViewModel == null) {
                return@setOnClickListener
            }
            val tripOrder = sendRideViewModel!!.tripDetails

            val maxAmount: Double = tripOrder.max ?: 0.0
            sendRideViewModel!!.tripStore.setPackageDetails(0, primaryText)
            sendRideViewModel!!.tripStore.setStopInstruction(0, binding!!.secondaryText)
            if (tripOrder.walletType == WalletType.BUSINESS) {
                orderSendViewModel!!.checkWalletBalance(maxAmount, false)
            } else {
                orderSendViewModel!!.submitTripOrder(sendRideViewModel!!.tripDetails)
            }
        }
        // Same as submit, except the check is made with the pair flag set to true, and a
        // non-business wallet goes straight to the pairing state instead of submitting the order.
        binding!!.cancelButton.setOnClickListener {
            this.hideKeyboard()
            val primaryText = binding!!.primaryText
            if (primaryText == null || sendRideViewModel == null) {
                return@setOnClickListener
            }
            val tripOrder = sendRideViewModel!!.tripDetails
            val maxAmount: Double = tripOrder.max ?: 0.0
            sendRideViewModel!!.tripStore.setPackageDetails(0, primaryText)
            sendRideViewModel!!.tripStore.setStopInstruction(0, binding!!.secondaryText)
            if (tripOrder.walletType == WalletType.BUSINESS) {
                orderSendViewModel!!.checkWalletBalance(maxAmount, true)
            } else {
                sendRideViewModel!!.navigateTo(SendState.SendPairState)
            }
        }
        // Ignores back presses while loadingLive is true, so the user cannot leave in the middle
        // of a submission.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (orderSendViewModel!!.loadingLive.getValue() != true) {
                        sendRideViewModel?.navigator?.goBack()
                    }
                }
            }

        // The callback is stored on the navigator's current state and then read back. If that
        // state is null, nothing is registered and back presses use the default handling.
        sendRideViewModel?.navigator?.stateLiveData?.getValue()?.backCallback = onBackPressedCallback

        val sendState =
            sendRideViewModel?.navigator?.stateLiveData?.getValue()?.backCallback
        if (sendState != null) {
            // Registering with viewLifecycleOwner removes the callback when this view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, sendState)
        }
    }

    /**
     * Styles the header around the second field. A stroke is set only in the focused case; the
     * unfocused case relies on the default background resource.
     */
    private fun applyFocusStyle(hasFocus: Boolean) {
        if (hasFocus) {
            binding!!.messageView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_active
                )
            )
            binding!!.headerLayout.setBackgroundResource(R.drawable.bg_input_focused)
            setStroke(binding!!.headerLayout, 
                4.0f,
                ContextCompat.getColor(requireContext(), R.color.field_active)
            )
            binding!!.headerLayout.setSolidColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_fill
                )
            )
            binding!!.messageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            binding!!.messageView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_inactive
                )
            )
            binding!!.headerLayout.setBackgroundResource(R.drawable.bg_input_default)
            binding!!.headerLayout.setSolidColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_fill
                )
            )
            binding!!.messageView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

    /**
     * Four cases. Focused and valid uses the active colour. Unfocused and valid uses the inactive
     * colour. Focused and invalid uses the error style. Unfocused and invalid uses the same error
     * style, for example an empty field after the user leaves it, so invalid text is always shown
     * as an error.
     */
    private fun applyValidityStyle(hasFocus: Boolean, isValid: Boolean) {
        if (hasFocus && isValid) {
            binding!!.errorView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_active
                )
            )
            binding!!.footerLayout.setBackgroundResource(R.drawable.bg_input_focused)
            setStroke(binding!!.footerLayout, 
                4.0f,
                ContextCompat.getColor(requireContext(), R.color.field_active)
            )
            binding!!.footerLayout.setSolidColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_fill
                )
            )
            binding!!.errorView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else if (!hasFocus && isValid) {
            binding!!.errorView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_inactive
                )
            )
            binding!!.footerLayout.setBackgroundResource(R.drawable.bg_input_default)
            binding!!.footerLayout.setSolidColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_fill
                )
            )
            binding!!.errorView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        } else if (hasFocus) {
            binding!!.errorView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_error
                )
            )
            binding!!.footerLayout.setBackgroundResource(R.drawable.bg_input_error)
            setStroke(binding!!.footerLayout, 
                4.0f,
                ContextCompat.getColor(requireContext(), R.color.field_error)
            )
            binding!!.footerLayout.setSolidColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_fill
                )
            )
            binding!!.errorView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else if (!isValid) {
            binding!!.errorView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_error
                )
            )
            binding!!.footerLayout.setBackgroundResource(R.drawable.bg_input_error)
            setStroke(binding!!.footerLayout, 
                4.0f,
                ContextCompat.getColor(requireContext(), R.color.field_error)
            )
            binding!!.footerLayout.setSolidColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.field_fill
                )
            )
            binding!!.errorView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * The bounds are inclusive and are counted in string length units: "" is invalid, a
     * 256-character text is valid, and a 257-character text is invalid.
     */
    private fun isValidPackageDetails(pdTxt: String): Boolean {
        val pdTxtLen = pdTxt.length
        return (pdTxtLen in 1..256)
    }

    private fun populateFields() {
        val tripStore = sendRideViewModel?.tripStore ?: return
        // Missing addresses fall back to an empty string, so the labels are blank rather than
        // null.
        binding!!.label = tripStore.getOrigin()?.location?.address ?: ""
        binding!!.title = tripStore.getLastOrder()?.placeDetails?.location?.address ?: ""
        val sender = tripStore.getSender()
        // A null sender clears the label. If the sender is the current user, a fixed text is
        // shown. A non-blank name gives "name with phone". Otherwise only the phone number is
        // shown. The receiver below follows the same rule.
        binding!!.actionText =
            if (sender == null) null else if (sender.isSameUser) getString(R.string.sender_is_you) else if (sender.name.isNotBlank()) getString(
                R.string.contact_name_with_phone,
                sender.name,
                sender.phoneNumber
            ) else sender.phoneNumber
        val receiver = tripStore.getLastOrder()?.receiver
        binding!!.description =
            if (receiver == null) null else if (receiver.isSameUser) getString(R.string.receiver_is_you) else if (receiver.name
                    .isNotBlank()
            ) getString(
                R.string.contact_name_with_phone,
                receiver.name,
                receiver.phoneNumber
            ) else receiver.phoneNumber
        // Maps the wallet type to a display name. VOUCHER shows its raw enum name, and any
        // unlisted type leaves the name empty.
        val priceEstimateAmount = tripStore.getPriceEstimateAmount()
        val wallet = priceEstimateAmount.walletType
        var walletName = ""
        if (WalletType.CREDIT == wallet) {
            walletName = this.getString(R.string.wallet_credit)
        } else if (WalletType.BUSINESS == wallet) {
            walletName = this.getString(R.string.wallet_business)
        } else if (WalletType.CASH == wallet) {
            walletName = this.getString(R.string.wallet_cash)
        } else if (WalletType.VOUCHER == wallet) {
            walletName = WalletType.VOUCHER.name
        } else if (WalletType.MPESA == wallet) {
            walletName = this.getString(R.string.wallet_mpesa)
        }
        val minPrice = priceEstimateAmount.min
        val maxPrice = priceEstimateAmount.max
        // Equal bounds give a fixed price. For example, min 300.0 and max 300.0 show one amount,
        // 300.0. Both null also count as equal and show 0.0. Otherwise a range is shown with nulls
        // as 0.0. The two strings take the currency in different argument positions.
        binding!!.errorText =
            if (minPrice == maxPrice) getString(
                R.string.payment_fixed_price,
                walletName,
                (maxPrice ?: 0.0).formatAmount(),
                priceEstimateAmount.currency ?: ""
            ) else getString(
                R.string.payment_price_range,
                walletName,
                priceEstimateAmount.currency ?: "",
                (minPrice ?: 0.0).formatAmount(),
                (maxPrice ?: 0.0).formatAmount()
            )
    }

    /**
     * Rule failures, whether over a limit or at zero, open a limit dialog. An insufficient balance
     * shows the default dialog only when a central wallet is required; otherwise it closes the
     * activity. A valid result continues to handleSubmit with the approval and pair flags.
     */
    private fun handleBusinessRequestResult(result: BusinessLimitChecker.ResultWithRequestType) {
        if (result.result is BusinessLimitChecker.ValidationResult.InvalidRuleCase) {
            showRuleLimitDialog(result.result.rule, result.result.isCount)
        } else if (result.result is BusinessLimitChecker.ValidationResult.InsufficientBalance) {
            val showDefault: Boolean = orderSendViewModel!!.isCentralWalletRequired
            if (showDefault) {
                showLimitExceededDefault()
            } else {
                val activity: Activity? = this.activity
                if (activity != null) {
                    activity.finish()
                }
            }
        } else if (result.result is BusinessLimitChecker.ValidationResult.ZeroRuleCase) {
            showRuleLimitDialog(result.result.rule, result.result.isCount)
        } else if (result.result is BusinessLimitChecker.ValidationResult.Valid) {
            handleSubmit(result.result.needApproval, result.isPairRequest)
        }
    }

    /**
     * Approval is requested only when it is needed and no price estimate id exists yet. Otherwise
     * the pair flag chosen by the pressed button decides between the pairing state and direct
     * submission.
     */
    private fun handleSubmit(needApproval: Boolean, isPair: Boolean) {
        if (sendRideViewModel == null) {
            return
        }
        val request = sendRideViewModel!!.tripDetails
        val hasPriceEst = sendRideViewModel!!.tripStore.hasPriceEstimateId()
        if (needApproval && !hasPriceEst) {
            // Setting this value triggers the orderRequest observer, which opens the request
            // creator dialog.
            orderSendViewModel!!.setOrderRequest(request)
        } else if (isPair) {
            sendRideViewModel!!.navigateTo(SendState.SendPairState)
        } else {
            orderSendViewModel!!.submitTripOrder(sendRideViewModel!!.tripDetails)
        }
    }

    /**
     * The dialog reports whether the user confirmed. That flag, the request and the trip note go
     * to submitBusinessRequest, whose completion later shows the confirmation dialog.
     */
    private fun showBusinessRequestCreator(request: SendFlowRequest) {
        showDialog(
            BusinessRequestCreatorFragment.newInstance(
                { confirmed: Boolean ->
                    val phone = sendRideViewModel?.tripStore?.getTripNote()
                    orderSendViewModel!!.submitBusinessRequest(request, confirmed, phone)
                },
                KnownServiceTypes.SEND
            )
        )
    }

    /**
     * Closing this dialog finishes the activity, ending the send flow after the request is sent.
     */
    private fun showBusinessRequestSent() {
        val dialogFragment = BusinessRequestSentFragment.newInstance(
            KnownServiceTypes.SEND
        ) {
            activity?.finish()
        }
        showDialog(dialogFragment)
    }

    private fun showLimitExceededDefault() {
        showDialog(
            LimitExceededFragment.newInstance(
                LimitExceededUI(
                    title = R.string.limit_exceeded_title,
                    content = R.string.limit_exceeded_message
                )
            )
        )
    }

    /**
     * TRANSACTION limits ignore forCount. DAILY and MONTHlY limits pick the count or amount text.
     * Any other interval uses the generic text.
     */
    private fun showRuleLimitDialog(rule: BusinessSummary.Rule, forCount: Boolean) {
        val element: LimitExceededUI
        if (rule.interval == BusinessSummary.IntervalType.TRANSACTION) {
            element = LimitExceededUI(
                title = R.string.limit_transaction_title,
                content = R.string.limit_transaction_message
            )
        } else if (rule.interval == BusinessSummary.IntervalType.DAILY) {
            element =
                if (forCount) LimitExceededUI(
                    title = R.string.limit_daily_count_title,
                    content = R.string.limit_daily_count_message
                ) else LimitExceededUI(
                    title = R.string.limit_daily_amount_title,
                    content = R.string.limit_daily_amount_message
                )
        } else if (rule.interval == BusinessSummary.IntervalType.MONTHlY) {
            element =
                if (forCount) LimitExceededUI(
                    title = R.string.limit_monthly_count_title,
                    content = R.string.limit_monthly_count_message
                ) else LimitExceededUI(
                    title = R.string.limit_monthly_amount_title,
                    content = R.string.limit_monthly_amount_message
                )
        } else {
            element =
                LimitExceededUI(
                    title = R.string.limit_other_title,
                    content = R.string.limit_other_message
                )
        }
        showDialog(LimitExceededFragment.newInstance(element))
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared ride view model and its trip store.
         */
        fun newInstance(): SendSummaryPackageDetailsFragment {
            return SendSummaryPackageDetailsFragment()
        }
    }
}
