/*
 * Drives the ride summary bottom sheet: it turns the ride summaries and wallet estimates from
 * RideWalletViewModel into the list the SBPriceEstimation widget shows, keeps the user's tier and
 * wallet picks in step with the RideStateManager held as controller, and decides what happens when
 * a ride is ordered. An order flows from the view model's selected summary into
 * handleSelectWalletFailure, which compares the wallet balance with the fare. From there it either
 * submits the request, offers a business approval request, or shows a balance, limit or pair-check
 * dialog. Two view models take part: the lazily built RideWalletViewModel and the nullable
 * RideViewModel of the base sheet. The binding must be inflated in onCreateView before any
 * observer touches the widget, and listener and action classes of the package call back in through
 * the internal and companion helpers.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.R
import app.helpers.StartActivityLauncher
import app.helpers.StartWithToastLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.observeNonNull
import app.helpers.observeUnwrapped
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.databinding2.PriceEstimateBinding as RideSummaryBinding
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment
import com.gartara.presentation.ui.customview.ride_flow.price_estimate.SBPriceEstimation
import com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity
import com.gartara.presentation.ui.dialog.BusinessTripNoteFragment
import com.gartara.presentation.ui.dialog.EvBodaUnavailableFragment
import com.gartara.presentation.ui.main.contents.myaccount.payment.new_card_payment_method_flow.NewCardPaymentMethodActivity
import com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment
import com.gartara.presentation.ui.services.generalfragments.checkpairdialog.CheckPairAvailabilityBottomDialogFragment
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import com.gartara.presentation.ui.topup.TopUpLauncherActivity
import app.pairing.PairingListener
import app.cache.di.DialogListener
import app.factories.RideViewModel
import app.factories.RideStateManager
import app.booking.RidePlaceSelected
import app.booking.RideState
import app.domain.ride.RideEndReason
import app.inject.fragments.RideWalletViewModel
import app.inject.fragments.TripRequestData
import app.inject.fragments.BusinessRequestData
import ride.request.RideRequestParams
import app.wallet8.BusinessLimitChecker
import app.analytics.RideAnalyticsTracker
import io.reactivex.Single
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.cache.di.EvBodaUnavailableAction
import app.limit.LimitExceededUI
import logging.Logger2
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Most actions need the controller's current state to be RideState.RideSummaryDetailed; in any
 * other state, ride() backs the sheet out instead of running the action.
 */
class RideSummaryFragment : RideBaseBottomSheetFragment() {

    /**
     * Injected tracker; tier, wallet and order steps report to it, including paths that end in a
     * dialog rather than an order.
     */
    @Inject
    lateinit var analytics: RideAnalyticsTracker

    /**
     * Built on first access, which in this class's own flow is onViewCreated. That same access
     * registers the progress, session-expired and houston observers, and because lazy caches the
     * view model they are attached only once per fragment instance.
     */
    private val rideViewModel: RideWalletViewModel by lazy {
        viewModelFactory.get().let { vmFactory ->
            val vm = ViewModelProvider(this, vmFactory).get(RideWalletViewModel::class.java)
            observeNonNull(vm.progressLive, StartWithToastLauncher(this))
            observeNonNull(vm.sessionExpiredLive, StartActivityLauncher(this))
            observeNonNull(vm.houstonLive, StartActivityOnEvent(this))
            vm
        }
    }

    override val layoutResId: Int = R.layout.ride_summary

    /**
     * The base sheet's flow view model; it may be null, so every call on it is null-safe and is
     * skipped when it is absent.
     */
    private val rideFlowViewModel: RideViewModel? get() = viewModel


    /**
     * Set in onCreateView; reading it, or priceEstimation, before that throws because the property
     * is lateinit.
     */
    private lateinit var binding: RideSummaryBinding

    private val priceEstimation: SBPriceEstimation get() = binding.priceEstimation

    override val screenNameForAnalytics: String = ""

    /**
     * Registered as a property initializer because activity-result launchers have to be registered
     * before the fragment is created. On RESULT_OK, the check-status URL of the card URLs the view
     * model currently holds goes to cacheDpoUrl. A cancelled result caches nothing.
     */
    private val dpoCardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            rideViewModel.cardUrlsLiveData.value?.getContent()?.let { urls ->
                rideFlowViewModel?.cacheDpoUrl(urls.checkStatusUrl)
            }
        }
    }

    /**
     * Handles its result the same way as dpoCardLauncher, but it is launched for the new card
     * payment screen when the view model reports that an email is required.
     */
    private val cardPaymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            rideViewModel.cardUrlsLiveData.value?.getContent()?.let { urls ->
                rideFlowViewModel?.cacheDpoUrl(urls.checkStatusUrl)
            }
        }
    }

    /**
     * Each access builds a new Single that emits the root layout's height once it is non-zero. The
     * listener stays attached through zero-height passes and removes itself right after emitting,
     * so a later relayout cannot call onSuccess a second time. If the root never gets a non-zero
     * height, the Single never completes.
     */
    override val heightObservable: Single<Int> get() {
        return Single.create { emitter ->
            binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val bottomSheetHeight = binding.rootLayout.height
                        Logger2.debug("calculateBottomSheetHeight $bottomSheetHeight")
                        // wait until the container has been laid out
                        if (bottomSheetHeight != 0) {
                            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            emitter.onSuccess(bottomSheetHeight)
                        }
                    }
                })
        }
    }

    /**
     * Both view models are observed before the ended-ride state is shown, and the widget defaults
     * are seeded last from what the controller has already selected. showSummaryState runs only
     * when the current detailed state carries a summaryState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRideViewModel(rideViewModel)
        rideFlowViewModel?.let { observeRideFlowViewModel(it) }
        rideState?.summaryState?.let { showSummaryState(it) }
        bindPriceEstimation(priceEstimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment adds the returned root
        // itself; the lifecycle owner lets data-bound views observe live data.
        binding = RideSummaryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Seeds the widget with the controller's selected summary and wallet estimate, then mirrors
     * user choices back. A tier pick is acted on only when it differs from the controller's
     * selection, or when there is no controller, so re-emitting the already selected summary does
     * nothing.
     */
    private fun bindPriceEstimation(b: SBPriceEstimation) {
        controller?.findSummaryByTier()?.let { b.setDefaultRideSummary(it) }
        controller?.findEstimateByTier()?.let { b.setDefaultWalletEstimate(it) }
        observeNonNull(b.selectedRideSummary) { selected ->
            if (controller?.let { !it.isSelectedSummary(selected) } ?: true) {
                controller?.selectSummary(selected)
                rideFlowViewModel?.markRideChanged()
                // After the tier switch, a flow that is no longer in RideSummaryDetailed closes
                // the sheet. Otherwise the pick is reported along with whether pick-up and
                // drop-off are frequent places; a null place counts as not frequent.
                if (controller?.getCurrentState() as? RideState.RideSummaryDetailed == null) {
                    handleBackPressed()
                } else {
                    val pickUpSaved = rideState?.pickUp?.isFrequentPlace ?: false
                    updateRideUiFor(selected, pickUpSaved, rideState?.dropOff?.isFrequentPlace ?: false)
                    analytics.trackTierSelected(selected)
                }
            }
        }
        // A wallet choice goes straight to the controller; the analytics event fires only when the
        // widget already has a selected tier.
        observeNonNull(b.selectedWalletEstimate) { es ->
            controller?.selectEstimate(es)
            b.selectedRideSummary.value?.let { analytics.trackTierWalletSelected(it, es) }
        }
    }

    /**
     * The parameter is the flow view model, but wallet validation is read from rideViewModel.
     * ZeroRuleCase and InvalidRuleCase both show the rule's limit dialog, with the top-up wording
     * when the rule is not a count rule. InsufficientBalance shows the generic limit dialog, and
     * Valid shows nothing.
     */
    private fun observeRideFlowViewModel(viewModel: RideViewModel) {
        observeNonNull(rideViewModel.getCentralWalletState()) { status ->
            when (status) {
                is BusinessLimitChecker.ValidationResult.ZeroRuleCase ->
                    showBusinessLimitExceeded(status.rule, !status.isCount)
                is BusinessLimitChecker.ValidationResult.InsufficientBalance -> showLimitExceeded()
                is BusinessLimitChecker.ValidationResult.InvalidRuleCase ->
                    showBusinessLimitExceeded(status.rule, !status.isCount)
                is BusinessLimitChecker.ValidationResult.Valid -> Unit
            }
        }
        // A succeeded card creation reloads the card list first; every status, succeeded or not,
        // is then forwarded to the widget.
        observeNonNull(viewModel.getDpoCreationStatus()) { status ->
            if (status == DpoCardCreationStatus.SUCCEEDED) {
                rideFlowViewModel?.loadDpoCards()
            }
            updateDpoStateFor(status)
        }
        // The emitted list is ignored; on each emission the widget is refreshed from
        // getDpoCards().
        observeNonNull(viewModel.getDpoCardList()) {
            binding.priceEstimation.updateDpoCards(viewModel.getDpoCards())
        }
        // Reported once, when this observer setup runs, not on each emission.
        analytics.trackRideStartTime(controller?.getNewLocationSelection(), viewModel.getElapsedSeconds())
    }

    /**
     * Wires each stream of the wallet view model to the widget, the launchers and the dialogs. The
     * ride() call at the top runs RideSummaryResultListener with the current detailed state, or
     * closes the sheet after a delay when the flow has left that state.
     */
    private fun observeRideViewModel(viewModel: RideWalletViewModel) {
        ride(RideSummaryResultListener(viewModel, this))
        observeUnwrapped(viewModel.emailRequiredLiveData) {
            cardPaymentLauncher.launch(NewCardPaymentMethodActivity.newIntent(requireContext()))
        }
        // Opens the card creation web screen with both the create URL and the status URL; its
        // result comes back through dpoCardLauncher.
        observeUnwrapped(viewModel.cardUrlsLiveData) { urls ->
            dpoCardLauncher.launch(
                CreateDpoCardWebActivity.createIntent(
                    requireContext(),
                    urls.createCardUrl,
                    true,
                    urls.checkStatusUrl
                )
            )
        }
        // Destructures the result into visibility, amount and highlight flag for the widget's
        // balance row.
        observeNonNull(viewModel.getThirdPartyWalletResult()) { (visible, amount, highlighted) ->
            priceEstimation.updateNxtpeBalance(visible, amount, highlighted)
        }
        // Each emission marks the flow initialized and rebuilds the shown list by one of three
        // rules: the restrictions of a business request, the business-only filter, or the general
        // payment filter.
        observeNonNull(viewModel.getRideSummaries()) { list ->
            rideFlowViewModel?.markInitialized()
            val request = rideState?.businessRequest
            val summaries = if (request != null) {
                // With lockTiers false, every tier passes. Example: allowedTiers {CAR_STANDARD}
                // with lockTiers true keeps only the CAR_STANDARD summary, which becomes the
                // default tier only if it equals request.tierType. Its estimates shrink to
                // BUSINESS wallets, each marked default.
                val anyTier = !request.lockTiers
                request.lockLocation
                // business requests only offer the allowed tiers, paid from the business wallet
                list.filter { request.allowedTiers.contains(it.tierData.tierType) || anyTier }
                    .map { ui ->
                        ui.copy(
                            estimatesList = ui.estimatesList
                                .filter { it.wallet.walletType == WalletType.BUSINESS }
                                .map { it.copy(wallet = it.wallet.copy(isDefault = true)) },
                            tierData = ui.tierData.copy(
                                isDefaultTier = ui.tierData.tierType == request.tierType
                            )
                        )
                    }
            } else if (rideFlowViewModel?.isBusinessOnly() == true) {
                // The incoming list is not used here; the view model's own business-wallet
                // filtering supplies the summaries.
                viewModel.filterEstimatesByWallet(WalletType.BUSINESS)
            } else {
                // Without a payment restriction every estimate is kept; with one, only CASH,
                // CREDIT and BUSINESS wallets remain.
                list.map { ui ->
                    val estimates = ui.estimatesList.filter { estimate ->
                        rideState?.paymentRestriction == null ||
                            estimate.wallet.walletType == WalletType.CASH ||
                            estimate.wallet.walletType == WalletType.CREDIT ||
                            estimate.wallet.walletType == WalletType.BUSINESS
                    }
                    // without a default wallet, cash becomes the default
                    val withDefault = when (estimates.any { it.wallet.isDefault }) {
                        true -> estimates
                        // Example: estimates CASH and CARD with neither marked default become CASH
                        // default and CARD not. If no CASH estimate is left, no wallet ends up
                        // default.
                        false -> estimates.map {
                            it.copy(
                                wallet = it.wallet.copy(
                                    isDefault = it.wallet.walletType == WalletType.CASH
                                )
                            )
                        }
                    }
                    ui.copy(estimatesList = withDefault)
                }
            }
            // The controller gets the filtered list before the widget is rebound with it.
            controller?.setSummaries(summaries)
            // Most arguments are callbacks the widget invokes on user actions. Ordering and
            // scheduling route back to onRequestRideClicked and onScheduleRideClicked. Wallet
            // picks update the view model's default wallet and, for cards, the flow's card
            // selection. runIfAvailable guards actions against busy or unavailable tiers.
            priceEstimation.bindState(
                summaries,
                viewModel::getRideWalletEstimates,
                ::onScheduleRideClicked,
                ::onRequestRideClicked,
                viewModel::checkCustomerValidation,
                viewModel::checkNxtpeValidation,
                viewModel::loadCurrentUser,
                HideSummaryDetailsAction(this),
                ::showAirtelMandateDialog,
                { rideFlowViewModel?.observePendingDpoUrl() },
                ::showBusinessTripNote,
                ShowSummaryAction(viewModel.estimatesLoader),
                { viewModel.updateDefaultWallet(it, null) },
                { viewModel.updateDefaultWalletAsCard(it); rideFlowViewModel?.updateDpoSelection(it) },
                { rideFlowViewModel?.updateDpoSelection(it) },
                ::runIfAvailable,
                { controller?.setCustomPopup(this) }
            )
        }
        // Uses plain observe on the view lifecycle, so a null pair is let through and its two
        // values are passed on as nulls.
        viewModel.getWalletSelection().observe(viewLifecycleOwner) { pair ->
            binding.priceEstimation.updatePaymentCardLoading(pair?.first, pair?.second)
        }
        // A cancelled request clears the selection so the user can pick again.
        observeNonNull(viewModel.requestCancelled()) { clearSelection() }
        // A submitted request moves the flow on to the searching sheet, which orders the ride.
        observeNonNull(viewModel.requestController().requests()) { controller?.requestRide() }
        // A trip with a pair number: the handler checks the wallet, then shows the pair check, the
        // insufficient-balance or the business-balance dialog.
        observeNonNull(viewModel.estimatesLoader.selectedSummaryWithSb, WalletEstimateHandler(viewModel, this))
        // A selected trip goes through the wallet balance checks in handleSelectWalletFailure.
        observeNonNull(viewModel.estimatesLoader.selectedSummary) { trip ->
            handleSelectWalletFailure(trip)
        }
        // A mandate request shows the non-cancellable mandate dialog.
        observeNonNull(viewModel.requestController().airtelMandateRequests()) {
            showAirtelMandateDialog()
        }
        observeNonNull(viewModel.estimatesLoader.loading) { loading ->
            binding.priceEstimation.setPriceEstimateLoading(loading)
        }
        observeNonNull(viewModel.estimatesLoader.showSummary) { controller?.showSummaryInfo() }
        // Created once per setup and handed to MandateStatusObserver, so the same holder is shared
        // by all of that observer's emissions.
        val shownDialog = Ref.ObjectRef<BaseBottomSheetDialogFragment?>()
        observeNonNull(viewModel.getAirtelMandateStatus(), MandateStatusObserver(shownDialog, this, viewModel))
        // An approval request from the loader, set by handlePaymentResult for unconfirmed trips,
        // opens the business request creator.
        observeNonNull(viewModel.estimatesLoader.approval) { request ->
            showBusinessRequestCreator(request)
        }
        observeNonNull(viewModel.getBusinessRequestSent(), BusinessRequestSentHandler(viewModel, this))
    }

    /**
     * Reports the tier change with the frequent-place flags and the flow's elapsed seconds;
     * nothing on screen changes here.
     */
    private fun updateRideUiFor(selected: RideSummaryUI, pickUpSaved: Boolean, dropOffSaved: Boolean) {
        analytics.trackLocations(selected, pickUpSaved, dropOffSaved)
        analytics.trackRideEnded(
            selected,
            controller?.getNewLocationSelection(),
            rideFlowViewModel?.getElapsedSeconds()
        )
    }

    /**
     * Goes straight to the base sheet's back handling.
     */
    private fun handleBackPressed() {
        super.onBackPressed()
    }

    /**
     * Shows the wallet-balance dialog for the controller's currently selected estimate, not the
     * trip's, with f as the minimum balance. An open estimate shows its min–max range; a fixed one
     * shows a range with both ends equal, e.g. 400 to 400. The secondary action opens top-up. The
     * accepted event is tracked even when no estimate is selected and no dialog appears.
     */
    private fun handleWalletEstimate(selected: RideSummaryUI, f: Double) {
        controller?.findEstimateByTier()?.let { selectedWalletEstimate ->
            ride { state ->
                val estimate = selectedWalletEstimate.estimate
                val range = (estimate as? WalletEstimate.Estimate.OpenEstimate)?.let { openEstimate ->
                    openEstimate.minEstimate to openEstimate.maxEstimate
                } ?: (estimate.correctEstimate to estimate.correctEstimate)
                val balance =
                    selectedWalletEstimate.wallet.balance to selectedWalletEstimate.wallet.currency
                showServicesDialog(
                    DialogPreset.WalletBalancePreset(balance, range, f, state.rideType),
                    object : ExtendedTextDialogListener {
                        override fun onSecondaryAction() {
                            context?.let { it.startActivity(TopUpLauncherActivity.newIntent(it)) }
                        }
                    }
                )
            }
        }
        analytics.trackRideAccepted(selected)
    }

    /**
     * Decides how a selected trip proceeds from its wallet type, then reports the request and
     * marks it requested whichever branch ran. Only car rides use the view model's minimum order
     * balance; other ride types keep a minimum of 0.0, so for them only a negative balance can
     * take the below-minimum path.
     */
    private fun handleSelectWalletFailure(trip: TripRequestData) {
        var minWalletBalance = 0.0
        if (rideType == RideType.CAR) {
            minWalletBalance = rideViewModel.getMinOrderBalance().value ?: 0.0
        }
        when (trip.walletEstimate.wallet.walletType) {
            // For credit wallets, an empty or below-minimum balance shows the wallet-balance
            // dialog and a positive but short balance shows the insufficient-balance dialog;
            // enough balance proceeds.
            WalletType.CREDIT -> {
                checkWalletBalance(
                    trip.walletEstimate,
                    minWalletBalance,
                    onBelowMinimum = { handleWalletEstimate(trip.rideSummaryUI, minWalletBalance) },
                    onEmptyBalance = { handleWalletEstimate(trip.rideSummaryUI, minWalletBalance) },
                    onInsufficient = { showInsufficientBalance(trip) },
                    onSufficient = { handlePaymentResult(trip) }
                )
            }
            // These wallet types skip the balance check entirely.
            WalletType.CASH, WalletType.MPESA, WalletType.MTN,
            WalletType.CARD, WalletType.FLEXIPAY, WalletType.NXTPE -> handlePaymentResult(trip)
            // When isBusinessWallet() is true no balance check runs. Otherwise an empty business
            // balance shows the blocked dialog and a short one shows the business balance warning.
            WalletType.BUSINESS -> {
                if (rideViewModel.isBusinessWallet()) {
                    handlePaymentResult(trip)
                } else {
                    checkWalletBalance(
                        trip.walletEstimate,
                        minWalletBalance,
                        onBelowMinimum = { handleWalletEstimate(trip.rideSummaryUI, minWalletBalance) },
                        onEmptyBalance = { showBusinessBlocked() },
                        onInsufficient = { showBusinessBalanceWarning(trip) },
                        onSufficient = { handlePaymentResult(trip) }
                    )
                }
            }
            else -> Unit
        }
        analytics.trackRideRequested(
            trip.rideSummaryUI,
            controller?.getNewLocationSelection(),
            rideFlowViewModel?.getElapsedSeconds()
        )
        rideFlowViewModel?.markRideRequested()
        analytics.trackPaymentSelected(trip.rideSummaryUI)
        analytics.trackTierWallet(trip.rideSummaryUI, trip.walletEstimate)
    }

    /**
     * Routes on the wallet balance against the estimate's correctEstimate. The empty check comes
     * before the minimum check, so a zero balance always gets onEmptyBalance even when the minimum
     * is higher. Example with fare 500 and minimum 200: balance 0 is empty, 150 is below minimum,
     * 300 is insufficient, and 500 or more is sufficient, since equality counts as enough.
     */
    private fun checkWalletBalance(
        selectedWalletEstimate: WalletEstimate,
        minWalletBalance: Double,
        onBelowMinimum: () -> Unit,
        onEmptyBalance: () -> Unit,
        onInsufficient: () -> Unit,
        onSufficient: () -> Unit
    ) {
        val correctEstimate = selectedWalletEstimate.estimate.correctEstimate
        val balance = selectedWalletEstimate.wallet.balance
        if (balance < correctEstimate) {
            when {
                balance == 0.0 -> {
                    onEmptyBalance.invoke()
                }
                balance < minWalletBalance -> {
                    onBelowMinimum.invoke()
                }
                else -> {
                    onInsufficient.invoke()
                }
            }
        } else {
            onSufficient.invoke()
        }
    }

    /**
     * Runs block with the current detailed state; in any other state the block is dropped and the
     * sheet backs out after 500 ms.
     */
    private fun ride(block: ((RideState.RideSummaryDetailed) -> Unit)) {
        rideState?.let { block.invoke(it) } ?: run {
            doAfterDelay(500L) { onBackPressed() }
        }
    }

    /**
     * Null unless the controller exists and its current state is RideSummaryDetailed; it is
     * re-read on each access, so it reflects the latest state.
     */
    private val rideState: RideState.RideSummaryDetailed?
        get() = controller?.getCurrentState()
            ?.let { it as? RideState.RideSummaryDetailed }

    /**
     * Reports the ride update and marks the ride requested for the selected summary before the
     * pair-check dialog appears; both listeners are set on the dialog after showDialog.
     */
    private fun showCheckPairAvailability(a: RideRequestParams) {
        controller?.let { rideController ->
            rideController.findSummaryByTier(null)?.let {
                analytics.trackRideUpdated(
                    it,
                    controller?.getNewLocationSelection(),
                    rideFlowViewModel?.getElapsedSeconds()
                )
                rideFlowViewModel?.markRideRequested()
            }
        }
        val dialog = CheckPairAvailabilityBottomDialogFragment.newInstance(a)
        showDialog(dialog)
        dialog.setListener(object : PairingListener {
            // The dialog reports the pick-up point and the paired driver's number.
            override fun onCoordinatesUpdated(latitude: Double, longitude: Double, precision: Int) {
                controller?.setPairedNumber(precision)
            }
        })
        // Closed without a number, the sheet hands the summary back as it was.
        dialog.listener = object : DialogListener {
            override fun onCancel() = rideViewModel.estimatesLoader.hideSummaryLoading()
        }
    }

    private fun handlePaymentResult(p: TripRequestData) {
        // An unconfirmed trip (one a business approval must allow) is never submitted: its approval
        // request is offered instead. The selection is cleared so the user can choose again.
        if (p.isConfirmed()) {
            rideViewModel.requestController().submit(p.toRequestParams(null))
        } else {
            clearSelection()
            rideViewModel.estimatesLoader.setApproval(p.toRequestWithSbNumber(null))
        }
    }

    /**
     * The dialog cannot be dismissed by back press or outside tap, so the user has to answer it;
     * its listener receives both the dialog and this fragment.
     */
    private fun showAirtelMandateDialog() {
        showDialog(
            AirtelMandateDialogFragment.newInstance().apply {
                isCancelable = false
                listener = AirtelMandateDismissListener(this, this@RideSummaryFragment)
            }
        )
    }

    private fun updateDpoStateFor(status: DpoCardCreationStatus) {
        binding.priceEstimation.updateCardStatus(status)
    }

    /**
     * Shows why the previous ride ended. Parent hierarchy animation is turned off, and a layout
     * listener pushes the root height to setSelectedIndex whenever the old and new bounds differ
     * in height, so moves without a resize are ignored. Each call adds another listener.
     */
    private fun showSummaryState(state: RideEndReason) {
        binding.rootLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.rootLayout.addOnLayoutChangeListener { _, a, b, c, d, e, g, h, i ->
            val r1 = Rect(a, b, c, d)
            val r2 = Rect(e, g, h, i)
            if (r1.height() != r2.height()) {
                rideFlowViewModel?.setSelectedIndex(binding.rootLayout.height)
                Logger2.debug("calculateBottomSheetHeight NEW ${binding.rootLayout.height}")
            }
        }
        when (state) {
            RideEndReason.NOT_DRIVER_FOUND -> {
                // When no driver was found, the tier dialog is offered for the selected tier in
                // change-tier mode.
                controller?.findSummaryByTier(null)?.tierData?.tierType?.let { showTierPriceDialog(it, true) }
            }
            RideEndReason.DRIVER_CANCELLED -> {
                // A null ride type returns from the whole method, so no dialog is shown.
                showServicesDialog(
                    when (rideType) {
                        RideType.BODA -> DialogPreset.CancelledGartaRaPreset(false)
                        RideType.CAR -> DialogPreset.CancelledCarPreset(false)
                        null -> return
                    },
                    object : ExtendedTextDialogListener {
                        override fun onSecondaryAction() {
                            when (rideType) {
                                RideType.BODA -> clearSelection()
                                RideType.CAR -> clearSelection()
                                null -> Unit
                            }
                        }
                    }
                )
            }
            // An aborted ride uses the same presets with the flag true and a listener that
            // overrides nothing.
            RideEndReason.ABORTED -> {
                showServicesDialog(
                    when (rideType) {
                        RideType.BODA -> DialogPreset.CancelledGartaRaPreset(true)
                        RideType.CAR -> DialogPreset.CancelledCarPreset(true)
                        null -> return
                    },
                    object : ExtendedTextDialogListener {}
                )
            }
            else -> Unit
        }
    }

    /**
     * A busy tier reuses the tier dialog with isChangeTier false.
     */
    private fun showTierUnavailable(tierType: TierType) {
        showTierPriceDialog(tierType, false)
    }

    /**
     * Builds a pair of display names: the given tier's and the standard tier of the same vehicle,
     * e.g. CAR_XL gives the XL name and the standard car name. Standard tiers get null. A tier
     * missing from the summaries falls back to an empty string.
     */
    private fun showTierPriceDialog(tierType: TierType, isChangeTier: Boolean) {
        val tiers = when (tierType) {
            TierType.CAR_XL -> {
                Pair(
                    controller?.findSummaryByTier(TierType.CAR_XL)?.tierData?.displayName ?: "",
                    controller?.findSummaryByTier(TierType.CAR_STANDARD)?.tierData?.displayName ?: ""
                )
            }
            TierType.CAR_STANDARD -> null
            TierType.CAR_COMFORT -> {
                Pair(
                    controller?.findSummaryByTier(TierType.CAR_COMFORT)?.tierData?.displayName ?: "",
                    controller?.findSummaryByTier(TierType.CAR_STANDARD)?.tierData?.displayName ?: ""
                )
            }
            TierType.BIKE_STANDARD -> null
            TierType.BIKE_PREMIUM -> {
                Pair(
                    controller?.findSummaryByTier(TierType.BIKE_PREMIUM)?.tierData?.displayName ?: "",
                    controller?.findSummaryByTier(TierType.BIKE_STANDARD)?.tierData?.displayName ?: ""
                )
            }
            TierType.BIKE_EV -> {
                Pair(
                    controller?.findSummaryByTier(TierType.BIKE_EV)?.tierData?.displayName ?: "",
                    controller?.findSummaryByTier(TierType.BIKE_STANDARD)?.tierData?.displayName ?: ""
                )
            }
        }
        showServicesDialog(
            DialogPreset.PremiumSaverPreset(tiers, tierType, isChangeTier),
            TierEstimateCallback(tierType, this)
        )
    }

    /** Read by the listener and action classes of this package. */
    val priceEstimationWidget: SBPriceEstimation get() = priceEstimation

    /**
     * The accessors below expose private behaviour to listener and action classes of this package;
     * this one returns the lazily built view model and builds it on first call.
     */
    fun getRideViewModelFor(): RideWalletViewModel = rideViewModel

    /** Shows the ride's business trip note (none: the prompt to add one). */
    internal fun setBusinessTripNoteFor(note: String?) = priceEstimation.setBusinessTripNote(note.orEmpty())

    fun getRideFlow(): RideStateManager? = controller

    internal fun showCheckPairFor(params: RideRequestParams) = showCheckPairAvailability(params)

    /**
     * A non-null params switches the dialog's primary action from continuing the trip to the pair
     * check.
     */
    internal fun showInsufficientBalanceFor(trip: TripRequestData, params: RideRequestParams?) =
        showInsufficientBalance(trip, params)

    internal fun handleWalletEstimateFor(selected: RideSummaryUI, minWalletBalance: Double) =
        handleWalletEstimate(selected, minWalletBalance)

    /** answerNo: no balance at all; answerYes: some, but less than the fare; hasLink: enough. */
    internal fun checkWalletBalanceFor(
        estimate: WalletEstimate,
        minimumBalance: Double,
        answerYes: () -> Unit,
        answerNo: () -> Unit,
        onError: () -> Unit,
        hasLink: () -> Unit
    ) = checkWalletBalance(estimate, minimumBalance, onError, answerNo, answerYes, hasLink)

    /**
     * Shows the business balance warning for the trip; a non-null params makes its primary action
     * open the pair check.
     */
    internal fun observeRideSessionFor(trip: TripRequestData, params: RideRequestParams?) =
        showBusinessBalanceWarning(trip, params)

    /**
     * Shows the business blocked dialog.
     */
    internal fun showPaymentFailureFor() = showBusinessBlocked()

    internal fun showDialogFor(dialog: BaseBottomSheetDialogFragment) = showDialog(dialog)

    /**
     * Helpers that reach the same private members for callers holding a fragment reference.
     */
    companion object {

        fun getRideViewModelFor(fragment: RideSummaryFragment): RideWalletViewModel = fragment.rideViewModel

        fun getRideFlow(fragment: RideSummaryFragment): RideStateManager? = fragment.controller

        fun handlePaymentResultFor(fragment: RideSummaryFragment, trip: TripRequestData) =
            fragment.handlePaymentResult(trip)

        fun showCheckPairFor(fragment: RideSummaryFragment, params: RideRequestParams) =
            fragment.showCheckPairAvailability(params)

        // Stores both places and the end reason in one Bundle: the first put creates it and the
        // next two reuse it. Keys are built from class names plus a suffix, and a null
        // summaryState is stored as null.
        fun newInstance(
            pickUp: RidePlaceSelected,
            dropOff: RidePlaceSelected,
            summaryState: RideEndReason?
        ): RideSummaryFragment {
            return RideSummaryFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(RidePlaceSelected::class.java.name + "PICK_UP_TAG", pickUp)
                }
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(RidePlaceSelected::class.java.name + "DROP_OFF_TAG", dropOff)
                }
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable("${RideEndReason::class.java.name}", summaryState)
                }
            }
        }
    }

    /**
     * The dialog appears only while the controller has a selected estimate, but the started event
     * is tracked either way. Its primary action continues the trip through handlePaymentResult
     * without params, or through the pair check with them.
     */
    private fun showBusinessBalanceWarning(p: TripRequestData, a: RideRequestParams? = null) {
        if (controller?.findEstimateByTier(null) != null) {
            showServicesDialog(DialogPreset.BusinessBalancePreset, object : ExtendedTextDialogListener {
                override fun onPrimaryAction() {
                    if (a == null) {
                        handlePaymentResult(p)
                    } else {
                        showCheckPairAvailability(a)
                    }
                }
            })
        }
        analytics.trackRideStarted(p.rideSummaryUI)
    }

    /**
     * Shows the deposit dialog with the fare range (min–max for an open estimate, both ends equal
     * otherwise) and the wallet balance with its currency. With params, the primary label is
     * change_payment and it opens the pair check. Without params, the label is pay_with_cash and
     * it continues through handlePaymentResult. The secondary action opens top-up.
     */
    private fun showInsufficientBalance(p: TripRequestData, a: RideRequestParams? = null) {
        val estimate = p.walletEstimate.estimate
        val range = (estimate as? WalletEstimate.Estimate.OpenEstimate)?.let { openEstimate ->
            openEstimate.minEstimate to openEstimate.maxEstimate
        } ?: (estimate.correctEstimate to estimate.correctEstimate)
        val balance = p.walletEstimate.wallet.balance to p.walletEstimate.wallet.currency
        val actionResId = if (a != null) R.string.change_payment else R.string.pay_with_cash
        showServicesDialog(
            DialogPreset.WalletDepositPreset(range, balance, actionResId),
            object : ExtendedTextDialogListener {
                override fun onPrimaryAction() {
                    if (a == null) {
                        handlePaymentResult(p)
                    } else {
                        showCheckPairAvailability(a)
                    }
                }

                override fun onSecondaryAction() {
                    context?.let { it.startActivity(TopUpLauncherActivity.newIntent(it)) }
                }
            }
        )
        analytics.trackRideAccepted(p.rideSummaryUI)
    }

    private fun showBusinessBlocked() {
        showServicesDialog(DialogPreset.BusinessBlockedPreset, object : ExtendedTextDialogListener {})
    }

    /**
     * When the creator reports a created request, RideEstimateListener runs against the current
     * detailed state, or the sheet backs out if the flow has left that state.
     */
    private fun showBusinessRequestCreator(a: BusinessRequestData) {
        showDialog(
            BusinessRequestCreatorFragment.newInstance({ created ->
                ride(RideEstimateListener(this, a, created))
            }, KnownServiceTypes.RIDE)
        )
    }

    /**
     * Updates the controller and the widget together so both hold the same note.
     */
    private fun setBusinessTripNote(s: String) {
        controller?.setBusinessTripNote(s)
        priceEstimation.setBusinessTripNote(s)
    }

    /**
     * Pre-fills the note dialog with the state's note; saving goes through setBusinessTripNote.
     */
    private fun showBusinessTripNote() {
        ride {
            showDialog(
                BusinessTripNoteFragment.newInstance(
                    it.tripNote
                ) { note -> setBusinessTripNote(note) }
            )
        }
    }

    private fun showLimitExceeded() {
        showDialog(
            LimitExceededFragment.newInstance(
                LimitExceededUI(
                    title = R.string.business_limit_exceeded_title,
                    content = R.string.business_limit_exceeded_message
                )
            )
        )
    }

    /**
     * Per-transaction rules always use the add-note texts. Daily and monthly rules use the top-up
     * texts when messageTopUp is true, and any other interval uses the overall texts. Example: a
     * DAILY rule from a non-count validation result arrives with messageTopUp true and gets the
     * daily texts.
     */
    private fun showBusinessLimitExceeded(rule: BusinessSummary.Rule, messageTopUp: Boolean) {
        val limitExceededData = when (rule.interval) {
            BusinessSummary.IntervalType.TRANSACTION -> {
                LimitExceededUI(
                    title = R.string.business_limit_exceeded_title_interval_addnote,
                    content = R.string.business_limit_exceeded_message_interval_addnote
                )
            }
            BusinessSummary.IntervalType.DAILY -> {
                if (messageTopUp) {
                    LimitExceededUI(
                        title = R.string.business_limit_exceeded_title_daily,
                        content = R.string.business_limit_exceeded_message_daily
                    )
                } else {
                    LimitExceededUI(
                        title = R.string.business_limit_exceeded_title_daily_addnote,
                        content = R.string.business_limit_exceeded_message_daily_addnote
                    )
                }
            }
            BusinessSummary.IntervalType.MONTHlY -> {
                if (messageTopUp) {
                    LimitExceededUI(
                        title = R.string.business_limit_exceeded_title_monthly,
                        content = R.string.business_limit_exceeded_message_monthly
                    )
                } else {
                    LimitExceededUI(
                        title = R.string.business_limit_exceeded_title_monthly_addnote,
                        content = R.string.business_limit_exceeded_message_monthly_addnote
                    )
                }
            }
            else -> {
                LimitExceededUI(
                    title = R.string.business_limit_exceeded_title_overall,
                    content = R.string.business_limit_exceeded_message_overall
                )
            }
        }

        showDialog(
            LimitExceededFragment.newInstance(
                limitExceededData
            )
        )
    }

    /**
     * Needs both a selected summary and a selected estimate, otherwise the tap is ignored; the
     * order action runs only if runIfAvailable lets it through.
     */
    fun onScheduleRideClicked() {
        val selectedSummary = controller?.findSummaryByTier(null)
        val selectedWallet = controller?.findEstimateByTier(null)
        if (selectedSummary != null && selectedWallet != null) {
            runIfAvailable(selectedSummary) {
                WalletEstimateOrderAction(selectedWallet, this, selectedSummary).invoke()
            }
        }
    }

    /**
     * Uses the same guards as scheduling, but runs BusinessWalletEstimateAction instead.
     */
    fun onRequestRideClicked() {
        val selectedSummary = controller?.findSummaryByTier(null)
        val selectedWallet = controller?.findEstimateByTier(null)
        if (selectedSummary != null && selectedWallet != null) {
            runIfAvailable(selectedSummary) {
                BusinessWalletEstimateAction(selectedWallet, this, selectedSummary).invoke()
            }
        }
    }

    /**
     * Busy is checked before EV availability, so a busy EV tier shows the tier dialog rather than
     * the EV dialog.
     */
    private fun runIfAvailable(
        selectedRideSummary: RideSummaryUI,
        action: () -> Unit
    ) {
        if (selectedRideSummary.isBusy) {
            showTierUnavailable(selectedRideSummary.tierData.tierType)
        } else if (selectedRideSummary.isUnavailableEV()) {
            showEvBodaUnavailable()
        } else action.invoke()
    }

    /**
     * The dialog's action switches the selection to the standard bike tier and its estimate, and
     * only when both exist.
     */
    private fun showEvBodaUnavailable() {
        showDialog(
            EvBodaUnavailableFragment.newInstance(
                EvBodaUnavailableAction {
                    val ride = controller?.findSummaryByTier(TierType.BIKE_STANDARD)
                    val estimate = controller?.findEstimateByTier(TierType.BIKE_STANDARD)
                    if (ride != null && estimate != null) {
                        rideViewModel.estimatesLoader.setSelectedSummary(ride, estimate, false)
                    }
                }
            )
        )
    }
}
