/*
 * Drives the account screen that lists payment wallets, promo codes, saved cards of the DPO type
 * and the Airtel mandate state, all through one WalletViewModel. onViewCreated gets the view model
 * and subscribes to its streams, then wires clicks. onResume starts a fresh fetch, and each stream
 * renders its own part of the layout or opens a dialog. Card actions run as a chain of dialogs: a
 * card click opens the change dialog, which can open the delete confirmation, which finally calls
 * deleteCard. Card creation opens a web activity. When it returns OK, the check-status URL from
 * cardUrlsView is cached, and dpoStatusView then updates the pending-card item.
 */
package com.gartara.presentation.ui.main.contents.myaccount.payment

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.MyAccountEvents
import app.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoXDetails
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment
import com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment
import com.gartara.presentation.ui.airtel.dialogs.mandate_status_failed.AirtelMandateStatusSuccessFragment
import com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.BodaWalletsItem
import com.gartara.presentation.ui.customview.airtel.AirtelPaymentMethodDeleteCardView
import com.gartara.presentation.ui.customview.dpo_cards.DpoPendingCardView
import com.gartara.presentation.ui.customview.topup.BodaTopUpItem
import com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity
import com.gartara.presentation.ui.flexipay.FlexiPayErrorFragment
import com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment
import com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment
import com.gartara.presentation.ui.main.contents.myaccount.payment.new_card_payment_method_flow.NewCardPaymentMethodActivity
import com.gartara.presentation.ui.main.contents.myaccount.payment.promo.PromoCodeBottomDialogFragment
import app.cache.di.DialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.findView
import app.helpers.inflateLayout
import app.helpers.observeNonNull
import app.helpers.observeUnwrapped
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import app.helpers.showFailure
import app.helpers.formatTimestampWithDay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import app.ui.list.ItemViewBinder
import app.inject.services.PromoDetailsListener
import app.payment.DpoCardPaymentMethod
import app.screen.WalletViewModel

/**
 * Screen fragment whose only per-instance input is the promo-code argument set by newInstance.
 */
class PaymentMethodsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.generic_constraint_content

    override val screenNameForAnalytics: String = "my_account_payment_methods_screen"

    companion object {
        /**
         * The code is stored under the key String::class.java.name, the same key
         * loadPromoCodeArgument reads. The default "" means no promo dialog is opened. An instance
         * created without this method has no arguments, which makes loadPromoCodeArgument throw.
         */
        fun newInstance(promoCode: String = ""): PaymentMethodsFragment {
            return PaymentMethodsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(String::class.java.name, promoCode)
                }
            }
        }
    }

    /**
     * Lazy, so it is created on first use, whichever of setupRecyclerView or the cardsView
     * observer touches it first. showChangeCard is passed by reference as its callback.
     */
    private val adapter by lazy {
        ItemViewBinder(::showChangeCard)
    }

    /**
     * Assigned only in observeViewModel. Any access before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletViewModel: WalletViewModel
    /**
     * Shared by the loadingLive and userEmailLoadingView observers. Because it holds only one
     * reference, each observer dismisses the old dialog before storing a new one, otherwise a
     * dialog could be left on screen with nothing able to dismiss it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Registered as a field initializer because AndroidX needs activity-result registration before
     * the fragment is created. Only RESULT_OK is handled: it caches the check-status URL of the
     * last cardUrlsView value. It uses getContent, so it still works after that event was consumed
     * to open the web page.
     */
    private val createCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                walletViewModel.cardUrlsView.value?.getContent()?.let {
                    walletViewModel.cachePendingDpoUrl(it.checkStatusUrl)
                }
            }
        }

    /**
     * Result of the new-card activity launched from the emailMissingEventView observer. It is
     * handled exactly like createCardLauncher, by caching the pending check-status URL on
     * RESULT_OK.
     */
    private val newCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                walletViewModel.cardUrlsView.value?.getContent()?.let {
                    walletViewModel.cachePendingDpoUrl(it.checkStatusUrl)
                }
            }
        }

    /**
     * observeViewModel must run first because it assigns walletViewModel. The listeners set up
     * next, and a promo dialog opened from the argument, both call into that view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        loadPromoCodeArgument()
        setupRecyclerView()
    }

    /**
     * Runs on every resume, so returning from the card web activity or from a dialog-launched
     * activity refreshes wallets and top-up state.
     */
    override fun onResume() {
        super.onResume()
        walletViewModel.fetchWallets()
        walletViewModel.fetchTopUpNotifications()
    }

    /**
     * Opened when an NXTPE wallet is not found. Only the secondary action starts the mandate.
     * Cancel just dismisses.
     */
    private fun showAirtelMandate() {
        val dialog = AirtelMandateDialogFragment.newInstance().also {
            // Inside also, it refers to the dialog itself, so each callback dismisses the dialog
            // that owns the listener.
            it.listener = (object : DialogListener {
                override fun onSecondaryAction() {
                    it.dismiss()
                    walletViewModel.startAirtelMandate()
                }

                override fun onCancel() {
                    it.dismiss()
                }
            })
        }
        showDialog(dialog)
    }

    /**
     * Primary leads to the delete confirmation, secondary saves the card, cancel closes. Each path
     * dismisses the change dialog first, so the confirmation never stacks on top of it.
     */
    private fun createChangeCardListener(
        fragment: ChangeDpoCardFragment,
        cardUI: DpoCardPaymentMethod
    ) =
        object : DialogListener {
            override fun onPrimaryAction() {
                super.onPrimaryAction()
                fragment.dismiss()
                showDeleteCardConfirm(cardUI)
            }

            override fun onSecondaryAction() {
                super.onSecondaryAction()
                fragment.dismiss()
                walletViewModel.saveCard(cardUI)
            }

            override fun onCancel() {
                super.onCancel()
                fragment.dismiss()
            }
        }

    /**
     * Here the roles are reversed from the change listener. Primary only closes, and only the
     * secondary action deletes the card by its token.
     */
    private fun createDeleteCardListener(
        fragment: DeleteDpoCardConfirmFragment,
        cardToken: String
    ) =
        object : DialogListener {
            override fun onPrimaryAction() {
                super.onPrimaryAction()
                fragment.dismiss()
            }

            override fun onSecondaryAction() {
                super.onSecondaryAction()
                fragment.dismiss()
                walletViewModel.deleteCard(cardToken)
            }

            override fun onCancel() {
                super.onCancel()
                fragment.dismiss()
            }
        }

    /**
     * The true flag and the check-status URL go to the web activity together with the creation
     * URL. Its result comes back through createCardLauncher.
     */
    private fun openCreateCardWeb(urls: CreateCardUrls) {
        createCardLauncher.launch(
            CreateDpoCardWebActivity.createIntent(
                requireContext(),
                urls.createCardUrl,
                true,
                urls.checkStatusUrl
            )
        )
    }

    /**
     * SUCCEEDED hides the item and returns before any listener is set. Every other status replaces
     * the click listener with one that captures that status. For example, a PENDING update
     * followed by a FAILED update leaves only the FAILED handling active.
     */
    private fun updateDpoCardStatus(status: DpoCardCreationStatus) {
        val dpoCard = findView<DpoPendingCardView>(R.id.dpoCreateCardItem)
        dpoCard.setVisibleOrGone(status != DpoCardCreationStatus.SUCCEEDED)
        if (status == DpoCardCreationStatus.SUCCEEDED) return
        dpoCard.setStatus(status)
        dpoCard.setOnClickListener {
            // On a final status a click hides the item, otherwise the status is checked again
            if (status.isFinalState()) {
                dpoCard.setGone()
            } else {
                dpoCard.stopAnimation()
                walletViewModel.cardUrlsView.value?.getContent()?.let { walletViewModel.cachePendingDpoUrl(it.checkStatusUrl) }
            }
        }
    }

    /**
     * Once a promo is validated, CREDIT_TOPUP reloads the remote wallets because it changes
     * balances. Every other promo type only refreshes the top-up notifications.
     */
    private fun showPromoCodeDialog(promoCode: String) {
        val fragment = PromoCodeBottomDialogFragment.newInstance(promoCode)
        fragment.setListener(object : PromoDetailsListener {
            override fun onPromoDetails(promo: PromoXDetails) {
                Snackbar.make(requireView(), getString(R.string.wait_for_promo_validation), Snackbar.LENGTH_LONG).show()
                if (promo.promoType == Promo.Type.CREDIT_TOPUP) {
                    walletViewModel.loadRemoteWallets()
                } else {
                    walletViewModel.fetchTopUpNotifications()
                }
            }
        })
        showDialog(fragment)
    }

    /**
     * The message is built even when it is not used. Worked cases: newInstance("ABC") opens the
     * dialog with "ABC". newInstance() or a blank code such as "  " opens nothing. A fragment with
     * no arguments gets null here, and the elvis operator throws IOException.
     */
    private fun loadPromoCodeArgument() {
        val strMsg = "${this::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
        (arguments?.getSerializable(String::class.java.name) as String?)?.let {
            if (it.isNotBlank()) {
                showPromoCodeDialog(it)
            }
        } ?: throw IOException(strMsg)
    }

    /**
     * The dialog shows the card's last four digits and its logo, and createChangeCardListener
     * decides what each button does with this card.
     */
    private fun showChangeCard(card: DpoCardPaymentMethod) {
        val dialog = ChangeDpoCardFragment.newInstance(card.getLast4(), card.getLogoUrl())
        dialog.listener = createChangeCardListener(dialog, card)
        showDialog(dialog)
    }

    /**
     * Called after a card is created successfully. If CARD is not yet the default wallet it is
     * chosen. If it already is, only the card list is refetched.
     */
    private fun toggleWalletType() {
        if (walletViewModel.getDefaultWallet() != WalletType.CARD) {
            walletViewModel.chooseWallet(WalletType.CARD)
        } else {
            walletViewModel.fetchCards()
        }
    }

    /**
     * with(requireView()) makes findViewById search the fragment's root view.
     */
    private fun setupListeners() = with(requireView()) {
        findViewById<Toolbar>(R.id.toolbarNormal).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.managePromoCodeItem).setThrottledClickListener {
            showPromoCodeDialog("")
        }
        // Clicking the promo button refreshes notifications and hides the promo banner. The
        // failureView observer shows the banner again if loading fails.
        findViewById<ImageButton>(R.id.btnPromo).setThrottledClickListener {
            walletViewModel.fetchTopUpNotifications()
            findViewById<LinearLayout>(R.id.walletViewPromoCode).setGone()
        }
        // Wallet choices from the custom view are handled on the main thread, and the subscription
        // is added to disposables.
        findViewById<BodaWalletsItem>(R.id.bodaWalletsItem).walletTypeSelectedObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                walletViewModel.chooseWallet(it)
            }.addTo(disposables)

        (findView<View>(R.id.btnLinkCompany) as CardView).setOnClickListener {
            walletViewModel.createDpoCard()
        }
    }

    /**
     * The inflated row gets the promo title and a "valid until" line. renderPromos adds it to
     * layoutPromoCode.
     */
    private fun createPromoView(
        title: String,
        date: String
    ): View {
        return requireView().findViewById<LinearLayout>(R.id.layoutPromoCode).inflateLayout(R.layout.layout_promo).also {
            it.findViewById<TextView>(R.id.txtPromoTitle).setText(title)
            it.findViewById<TextView>(R.id.txtPromoDate).setText(getString(R.string.valid_until_date, date))
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment, and the whole block runs with it as receiver,
        // so bare calls such as deleteAirtelWallet and createDpoCard go to the view model.
        walletViewModel = ViewModelProvider(this, viewModelFactory.get()).get(WalletViewModel::class.java).apply {
            observeNonNull(topUpNotificationView, ::renderTopUp)
            // NXTPE service outages are ignored, while other wallet types get the disruption
            // dialog. A missing NXTPE wallet opens the mandate offer, and a missing wallet of any
            // other type gets the no-wallet dialog. Anything else goes to the generic failure
            // display.
            observeNonNull(failureLive) { failure ->
                when (failure) {
                    is Failure.ThirdPartyWalletFailures.WalletServiceUnavailable -> {
                        if (failure.walletType == WalletType.NXTPE) return@observeNonNull
                        showDialog(FlexiPayErrorFragment.createServiceDisruptionFragment())
                    }
                    is Failure.ThirdPartyWalletFailures.WalletNotFound -> {
                        if (failure.walletType == WalletType.NXTPE) {
                            showAirtelMandate()
                        } else {
                            showDialog(FlexiPayErrorFragment.createNoWalletFragment())
                        }
                    }
                    else -> {
                        showFailure(failure)
                    }
                }
            }
            // A null phone number is shown as empty text. Every emission rebinds the view and
            // replaces its delete handler.
            observeNonNull(limitsView) { wallet ->
                (findView<AirtelPaymentMethodDeleteCardView>(R.id.airtelPaymentMethodItem)).also {
                    it.bind(wallet.phoneNumber.orEmpty(), wallet.amountLimit)
                    it.setOnDeleteListener {
                        deleteAirtelWallet()
                    }
                }
            }

            // This local is captured by the observer lambda, so it keeps its value between
            // emissions. Repeated PENDING updates reuse one checking dialog. FAILED or SUCCEEDED
            // dismisses it and resets it to null, so a later PENDING creates a new one. Other
            // statuses are ignored.
            var mandateDialog: BaseBottomSheetDialogFragment? = null
            observeNonNull(airtelStatusView) { status ->
                if (mandateDialog == null) {
                    mandateDialog = AirtelMandateStatusCheckingStatusFragment.newInstance()
                }
                mandateDialog?.isCancelable = false
                when (status) {
                    AirtelMandateStatus.PENDING -> {
                        mandateDialog?.let { showDialog(it) }
                    }
                    AirtelMandateStatus.FAILED -> {
                        mandateDialog?.dismiss()
                        mandateDialog = null
                        showDialog(AirtelMandateStatusFailedFragment.newInstance())
                    }
                    AirtelMandateStatus.SUCCEEDED -> {
                        mandateDialog?.dismiss()
                        mandateDialog = null
                        showDialog(AirtelMandateStatusSuccessFragment.newInstance())
                    }
                    else -> Unit
                }
            }
            // Analytics fire only when both lists are non-empty, so whichever list arrives second
            // triggers tracking. For example, wallets arrive while promos are still empty, so
            // nothing is tracked, and a later promo list of one item tracks once.
            observeNonNull(walletsView) { wallets ->
                if (promosView.value?.isNotEmpty() == true) {
                    trackPaymentMethodsScreen(wallets, promosView.value ?: arrayListOf())
                }
                renderWallets(wallets)
            }
            observeNonNull(promosView) { promos ->
                if (walletsView.value?.isNotEmpty() == true) {
                    trackPaymentMethodsScreen(walletsView.value ?: arrayListOf(), promos)
                }
                renderPromos(promos)
            }
            // Brings back the promo banner that btnPromo hides, then reports the failure.
            observeNonNull(failureView) { failure ->
                findView<LinearLayout>(R.id.walletViewPromoCode).show()
                showFailure(failure)
            }
            // The shimmer placeholder is started and shown only while wallets load. Any snackbar
            // is dismissed first.
            observeNonNull(walletLoadingView) { isLoading ->
                if (isLoading) {
                    dismissSnackbar()
                    with(findView<ShimmerFrameLayout>(R.id.shimmerLayout)) {
                        startShimmer()
                        show()
                    }
                } else {
                    with(findView<ShimmerFrameLayout>(R.id.shimmerLayout)) {
                        stopShimmer()
                        setGone()
                    }
                }
            }
            // On success the card wallet becomes the default before the pending item is hidden.
            observeNonNull(dpoStatusView) { dpoCreateCardStatus ->
                if (dpoCreateCardStatus == DpoCardCreationStatus.SUCCEEDED) {
                    toggleWalletType()
                }
                updateDpoCardStatus(dpoCreateCardStatus)
            }
            observeNonNull(currencyView) {
                findView<BodaTopUpItem>(R.id.bodaTopUpItem).setCountryCode(it)
            }
            observeNonNull(labelIdView) {
                findView<TextView>(R.id.txtLinkedCards).setText(getString(it))
            }
            // This is a second observer on the same stream. The linked-cards label and the
            // add-card container appear only if any wallet has type CARD. With a list holding only
            // an NXTPE wallet, both are hidden.
            observeNonNull(walletsView) { wallets ->
                val isEnabled = wallets.any { it.walletType == WalletType.CARD }
                findView<TextView>(R.id.txtLinkedCards).setVisibleOrGone(isEnabled)
                findView<CardView>(R.id.containerDpoAddCard).setVisibleOrGone(isEnabled)
            }
            // getContentIfNotHandled means each event launches the new-card activity at most once,
            // even if the observer runs again.
            observeNonNull(emailMissingEventView) {
                it.getContentIfNotHandled()?.let {
                    newCardLauncher.launch(NewCardPaymentMethodActivity.newIntent(requireContext()))
                }
            }
            // With no cards, the card container is hidden and the promo wallet block is shown
            // instead. With at least one card, the opposite happens.
            observeNonNull(cardsView) { cards ->
                val isEmpty = cards.isEmpty()
                findView<View>(R.id.containerDpoCard).setVisibleOrGone(!isEmpty)
                findView<View>(R.id.llPromoBodaWallet).setVisibleOrGone(isEmpty)
            }
            // An empty list with no pending DPO card starts card creation automatically. That
            // leads through cardUrlsView to the web activity.
            observeNonNull(cardsView) { cards ->
                findView<View>(R.id.rvDpoChangeCards).setVisibleOrGone(cards.isNotEmpty())
                adapter.setItems(cards)
                if (cards.isEmpty() && !isDpoCardPending()) {
                    createDpoCard()
                }
            }
            // Each card-URL emission opens the web creation flow.
            observeUnwrapped(cardUrlsView) {
                openCreateCardWeb(it)
            }
            // Shows a blocking, indeterminate progress dialog while loadingLive is true.
            observeNonNull(loadingLive) { isLoading ->
                if (isLoading) {
                    dismissSnackbar()
                    progressDialog?.dismiss()
                    progressDialog = ProgressDialog.show(context, getString(R.string.generic_wait), getString(R.string.please_wait), true)
                } else {
                    progressDialog?.dismiss()
                }
            }
            // Same pattern as loadingLive, with a wallet-processing title instead.
            observeNonNull(userEmailLoadingView) { isLoading ->
                if (isLoading) {
                    dismissSnackbar()
                    // As with loadingLive, a dialog that may already be showing is dismissed
                    // before progressDialog is replaced.
                    progressDialog?.dismiss()
                    progressDialog = ProgressDialog.show(context, getString(R.string.msg_processing_wallet), getString(R.string.please_wait), true)
                } else {
                    progressDialog?.dismiss()
                }
            }

            observeNonNull(progressLive, StartWithToastLauncher(this@PaymentMethodsFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@PaymentMethodsFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@PaymentMethodsFragment))
        }
    }


    /**
     * The container is cleared first so repeated emissions do not duplicate rows. Index -1 appends
     * each row in list order.
     */
    private fun renderPromos(promos: List<Promo>) {
        requireView().findViewById<LinearLayout>(R.id.layoutPromoCode).removeAllViews()
        for (promo in promos) {
            val promoView = createPromoView(
                promo.purpose,
                promo.expiresAt.formatTimestampWithDay(resources)
            )
            requireView().findViewById<LinearLayout>(R.id.layoutPromoCode).addView(promoView, -1)
        }
    }

    /**
     * Only the notification status is passed to the top-up view.
     */
    private fun renderTopUp(notification: TopUpNotification) {
        requireView().findViewById<BodaTopUpItem>(R.id.bodaTopUpItem).setTopUpState(notification.status)
    }

    /**
     * The default wallet decides which detail is visible: NXTPE shows the Airtel item and CARD
     * shows the card container. With no default wallet, both keep their current visibility. The
     * wallet selector is always rebuilt.
     */
    private fun renderWallets(wallets: List<Wallet>) {
        wallets.firstOrNull { it.isDefault }?.walletType?.let {
            findView<View>(R.id.airtelPaymentMethodItem).setVisibleOrGone(it == WalletType.NXTPE)
            findView<View>(R.id.containerDpoCard).setVisibleOrGone(it == WalletType.CARD)
        }
        requireView().findViewById<BodaWalletsItem>(R.id.bodaWalletsItem).setupWallets(wallets)
    }

    /**
     * The confirmation receives the token, not the card, so the delete acts on the card that was
     * clicked.
     */
    private fun showDeleteCardConfirm(cardUI: DpoCardPaymentMethod) {
        val dialog = DeleteDpoCardConfirmFragment.newInstance(cardUI.getLast4(), cardUI.getLogoUrl())
        dialog.listener = createDeleteCardListener(dialog, cardUI.getToken())
        showDialog(dialog)
    }

    /**
     * balance is the sum of all promo amounts as a string. For example, amounts 2.0 and 3.5 give
     * "5.5".
     */
    private fun trackPaymentMethodsScreen(wallets: List<Wallet>, promos: List<Promo>) {
        val promosValue = promos.map { it.amount }.sumByDouble { it }
        // Nothing is tracked if no wallet is marked default. Callers check only that the list is
        // non-empty, not that a default exists.
        wallets.firstOrNull { it.isDefault }?.walletType?.name?.apply {
            analyticsService.get().setUserProperty(
                MyAccountEvents.paymentMethodsScreenEvent(
                    defaultPaymentMethod = this,
                    promoCodes = promos.map { it.type.name },
                    balance = promosValue.toString()
                )
            )
        }
    }

    /**
     * The this@ qualifier is needed because inside with(RecyclerView) a plain adapter would be the
     * RecyclerView's own property.
     */
    private fun setupRecyclerView() {
        with(findView<RecyclerView>(R.id.rvDpoChangeCards)) {
            adapter = this@PaymentMethodsFragment.adapter
        }
    }
}
