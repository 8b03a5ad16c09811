/*
 * Shows the drop-off orders of a send trip and lets the user edit one, go back, or submit through
 * the wallet or the business button. An activity-scoped SendRideViewModel holds the trip store,
 * navigation and trip details. A fragment-scoped OrderSendViewModel runs limit checks, estimates
 * and order sending, and reports back through live data. On submit, a click leads to a business
 * summary fetch or an estimate, then to walletResultLiveData and handleUiEvent, which shows a
 * limit dialog, an estimate, or the business request creator. The creator's callback sends the
 * order, and a true loading result opens the sent dialog, which finishes the activity.
 */
package com.gartara.presentation.ui.services.send.fragments.multi_dropoff_summary

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.wallet8.BusinessLimitChecker
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment
import com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment
import com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment
import app.databinding2.ButtonsListBinding
import app.helpers.observeNonNull
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.limit.LimitExceededUI
import app.ride.send.ContactsAdapter
import app.ride.send.OrderSendViewModel
import app.R
import app.map.marker.SendFlowRequest
import app.map.marker.SendState
import app.factories.wiring.SendRideViewModel

class SendMultiDropOffSummaryFragment : BaseFragment() {

    companion object {
        fun newInstance() = SendMultiDropOffSummaryFragment()
    }

    /**
     * Built on first access in setupUI, so it needs an attached context; an edit tap on a row
     * passes that row's adapter index to onClickingEditOnItem.
     */
    private val adapter by lazy { ContactsAdapter(requireContext(), ::onClickingEditOnItem) }
    private lateinit var binding: ButtonsListBinding

    /**
     * Only assigned when the fragment has an activity, so every use goes through a safe call or an
     * early return, and actions quietly do nothing while it is null.
     */
    private var rideViewModel: SendRideViewModel? = null
    /**
     * Assigned only at the end of setupViewModels; handleUiEvent and the submit helpers read it
     * without a check, so they must not run before onViewCreated has finished.
     */
    private lateinit var dropOffViewModel: OrderSendViewModel

    override fun getLayoutId() = R.layout.buttons_list

    override val screenNameForAnalytics: String =
        SendMultiDropOffSummaryFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter and decoration are attached before setupViewModels fills the
        // adapter and replaces the placeholder count.
        setupUI()
        setupListeners()
        setupViewModels()
    }

    private fun onClickingEditOnItem(index: Int) {
        // Uses the tapped adapter index directly as the destination index for the package details
        // state.
        rideViewModel?.navigateTo(SendState.SelectIndexedDestinationPackageDetails(index, true))
    }

    private fun setupUI() {
        binding.apply {
            setIsLoading(false)
            // Placeholder count until setupViewModels reads the first order.
            setCount(1)
            recyclerView.adapter = adapter
            // Adds top spacing to every item except the first one
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // getChildAdapterPosition gives -1 for a view that is being removed, so both
                    // that case and position 0 get no offset; an item at position 2 gets
                    // itemSpacing as its top inset.
                    if (parent.getChildAdapterPosition(view) <= 0) return
                    rect.top = requireContext().resources.getDimensionPixelSize(R.dimen.itemSpacing)
                }
            })
        }
    }

    private fun setupListeners() {
        binding.apply {
            iconImage.setOnClickListener(::onConfirmClick)
            firstButton.setOnClickListener(::onWalletClick)
            secondButton.setOnClickListener(::onBusinessClick)
        }
    }

    private fun setupViewModels() {
        // Scoped to the activity, so this is the instance the activity holds; the let block
        // returns it as its last expression.
        rideViewModel = activity?.let { fragmentActivity ->
            val viewModel = ViewModelProvider(fragmentActivity, viewModelFactory.get())
                .get(SendRideViewModel::class.java)
            binding.apply {
                // Shows the first order's order value, or 1 when there is no first order or that
                // value is null.
                setCount(viewModel.tripStore.getOrder(0)?.order ?: 1)
            }
            // The list is loaded once here; this fragment does not observe later changes to the
            // store.
            adapter.setItems(viewModel.tripStore.getOrdersCopy())
            observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
            observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
            observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
            viewModel
        }

        // Scoped to this fragment, so each new fragment instance has its own.
        val localViewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(OrderSendViewModel::class.java)
        // A sent order starts order-event observation on the activity-scoped model under its id
        // and is published to the trip store.
        observeNonNull(localViewModel.sendLiveData) {
            rideViewModel?.observeOrderEvents(it.obtainOrderId())
            rideViewModel?.tripStore?.publishSend(it)
        }
        observeNonNull(localViewModel.loadingLive) { binding.setIsLoading(it) }
        observeNonNull(localViewModel.failureLive) {
            showSnackbar(it.message ?: getString(R.string.unknownErrorMessage), "")
        }
        // The value is cleared before it is handled, so a re-attached observer does not replay the
        // same result.
        observeNonNull(localViewModel.walletResultLiveData) { result ->
            localViewModel.clearWalletResult()
            handleUiEvent(result!!)
        }
        observeNonNull(localViewModel.estimateLiveData) { flowRequest ->
            localViewModel.clearEstimate()
            showBusinessRequestCreator(flowRequest!!)
        }
        // Only true opens the sent dialog; false is consumed with no action.
        observeNonNull(localViewModel.loadingLiveData) { success ->
            localViewModel.clearLoading()
            if (success == true) showBusinessRequestSent()
        }
        observeNonNull(localViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(localViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(localViewModel.houstonLive, StartActivityOnEvent(this))
        dropOffViewModel = localViewModel
    }


    /**
     * Limit failures show a rule dialog. Insufficient balance shows the limit-exceeded dialog for
     * a central wallet and otherwise closes the activity. Valid results continue to submission.
     */
    private fun handleUiEvent(value: BusinessLimitChecker.ResultWithRequestType) {
        when (val result = value.result) {
            is BusinessLimitChecker.ValidationResult.InvalidRuleCase ->
                showLimitRule(result.rule, result.isCount)
            is BusinessLimitChecker.ValidationResult.InsufficientBalance -> when {
                dropOffViewModel.isCentralWallet -> showLimitExceeded()
                else -> activity?.finish()
            }
            is BusinessLimitChecker.ValidationResult.ZeroRuleCase ->
                showLimitRule(result.rule, result.isCount)
            is BusinessLimitChecker.ValidationResult.Valid ->
                handleSubmitAction(result.needApproval, value.isPairRequest)
        }
    }

    // Requests needing approval go through the business request flow unless a price estimate already exists
    private fun handleSubmitAction(needApproval: Boolean, isPair: Boolean) {
        val rideVM = rideViewModel ?: return
        val request = rideVM.tripDetails
        val virtual = rideVM.tripStore.hasPriceEstimateId()
        // Approval needed and no estimate id: setEstimateData, which comes back through
        // estimateLiveData as the creator dialog. With an estimate id, or with no approval needed,
        // a pair request goes to SendPairState and anything else to the ride estimate.
        when {
            needApproval && !virtual -> dropOffViewModel.setEstimateData(request)
            isPair -> rideVM.navigateTo(SendState.SendPairState)
            else -> dropOffViewModel.showRideEstimate(request)
        }
    }

    private fun showBusinessRequestCreator(flowRequest: SendFlowRequest) {
        showDialog(BusinessRequestCreatorFragment.newInstance({
            // The dialog's callback value goes to sendOrder with the trip note, or an empty note
            // when the store or note is missing.
            dropOffViewModel.sendOrder(flowRequest, it, rideViewModel?.tripStore?.getTripNote().orEmpty())
        }, KnownServiceTypes.SEND))
    }

    private fun showBusinessRequestSent() {
        showDialog(BusinessRequestSentFragment.newInstance(KnownServiceTypes.SEND) {
            activity?.finish()
        })
    }

    private fun showLimitExceeded() {
        showDialog(LimitExceededFragment.newInstance(LimitExceededUI(
            title = R.string.limitExceededTitle, content = R.string.limitExceededContent
        )))
    }

    private fun showLimitRule(rule: BusinessSummary.Rule, isCount: Boolean) {
        // TRANSACTION ignores isCount, and unlisted intervals get the generic texts; for example
        // DAILY with isCount false picks the daily amount texts.
        val ui = when (rule.interval) {
            BusinessSummary.IntervalType.TRANSACTION -> LimitExceededUI(
                title = R.string.transactionLimitTitle, content = R.string.transactionLimitContent
            )
            BusinessSummary.IntervalType.DAILY -> when {
                isCount -> LimitExceededUI(
                    title = R.string.dailyCountLimitTitle, content = R.string.dailyCountLimitContent
                )
                else -> LimitExceededUI(
                    title = R.string.dailyAmountLimitTitle, content = R.string.dailyAmountLimitContent
                )
            }
            BusinessSummary.IntervalType.MONTHlY -> when {
                isCount -> LimitExceededUI(
                    title = R.string.monthlyCountLimitTitle, content = R.string.monthlyCountLimitContent
                )
                else -> LimitExceededUI(
                    title = R.string.monthlyAmountLimitTitle, content = R.string.monthlyAmountLimitContent
                )
            }
            else -> LimitExceededUI(
                title = R.string.otherLimitTitle, content = R.string.otherLimitContent
            )
        }
        showDialog(LimitExceededFragment.newInstance(ui))
    }

    private fun onConfirmClick(view: View) {
        // The confirm icon only navigates back in the flow; it submits nothing.
        rideViewModel?.navigator?.goBack()
    }

    private fun onWalletClick(view: View) {
        val rideVM = rideViewModel ?: return
        val request = rideVM.tripDetails
        // A missing max becomes 0.0 and is passed as the amount for the business summary fetch.
        val lowBalance = request.max ?: 0.00
        val isBusiness = request.walletType == WalletType.BUSINESS
        when {
            // Passes false here and true in onBusinessClick; both results come back through
            // walletResultLiveData to handleUiEvent.
            isBusiness -> dropOffViewModel.fetchBusinessSummary(lowBalance, false)
            // Non-business wallets skip the limit check and go straight to the ride estimate.
            !isBusiness -> dropOffViewModel.showRideEstimate(request)
        }
    }

    private fun onBusinessClick(view: View) {
        val rideVM = rideViewModel ?: return
        val request = rideVM.tripDetails
        val lowBalance = request.max ?: 0.00
        val isBusiness = request.walletType == WalletType.BUSINESS
        when {
            isBusiness -> dropOffViewModel.fetchBusinessSummary(lowBalance, true)
            // Non-business wallets go straight to the pair state with no limit check.
            !isBusiness -> rideVM.navigateTo(SendState.SendPairState)
        }
    }
}
