/*
 * Shows the user's wallet: the balance with a show/hide toggle, a row of feature cards, and fixed
 * buttons for sending, history, top-up and interest. onViewCreated first builds the
 * WalletFeaturesViewModel and subscribes to its live values, then wires the click listeners. Each
 * featuresState emission rebuilds the card row and the fixed buttons. That rebuild only runs once
 * featureResolution already holds a value. The balance is hidden again whenever the fragment
 * pauses, and it can only be revealed after a PIN confirmation whose result comes back through the
 * parent fragment manager.
 */
package com.gartara.presentation.ui.main.contents.home.walletfeatures

import meltefen.AirtimeDataHelper
import analytics.CompositeAnalyticsProvider
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.VirtualWalletWidget
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon.VirtualWalletUpcomingFeaturesActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity
import com.gartara.presentation.ui.topup.TopUpLauncherActivity
import com.gartara.wallet_interest_api.WalletInterestManager
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.disableView
import app.helpers.enableView
import app.helpers.formatAmount
import app.helpers.observeNonNull
import app.helpers.safeLet
import app.helpers.setBalanceText
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_wallet_features.*
import dagger.Lazy
import app.wallet6.PaymentAction
import app.wallet6.WalletCallback
import app.dialog2.DialogData
import resource.Resource
import app.session.di.TopUpAction
import app.promo.WalletFeature
import app.injectors.WalletFeaturesViewModel
import app.injectors.WalletPreviewUI
import app.injectors.WalletScreenState as WalletFeatureUI

class WalletFeaturesFragment : BaseFragment() {

    /**
     * Injected as Lazy, so each manager is only created on the first get(); the card builders and
     * the interest button call get() on every use.
     */
    @Inject
    lateinit var walletInterestManagerProvider: Lazy<WalletInterestManager>
    @Inject
    lateinit var kycManagerProvider: Lazy<KYCManager>
    @Inject
    lateinit var analyticsServiceProvider: Lazy<AirtimeDataHelper>


    /**
     * Assigned in observeViewModel during onViewCreated; calling pauseUpdates or onPause before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WalletFeaturesViewModel

    override fun getLayoutId(): Int = com.gartara.presentation.R.layout.fragment_wallet_features
    override fun getStatusBarColor(): Int = com.gartara.presentation.R.color.white
    override val screenNameForAnalytics: String = ""

    companion object {
        fun newInstance() = WalletFeaturesFragment()
    }

    /**
     * Width 0 with weight 1 makes the cards share the row equally, e.g. four cards each take a
     * quarter of the container width.
     */
    private fun addWalletCard(widget: VirtualWalletWidget) {
        val layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1F
        )
        widget.layoutParams = layoutParams
        widget_layout_container.addView(widget, layoutParams)
    }

    private fun handleFeaturesInfo(walletScreen: WalletFeatureUI) {
        // With no resolved feature set, the screen state is dropped and nothing is redrawn until
        // featuresState emits again.
        val featureSet = viewModel.featureResolution.value ?: return

        //Clear views
        widget_layout_container.removeAllViews()

        // Fixed features become buttons below, so they are removed here and only the remaining
        // features get cards.
        var featuresList =
            walletScreen.walletFeatureList.filter { feature -> !featureSet.fixedFeatureNames.contains(feature.featureName) }
        val hasTwoFeatures = featuresList.size == 2 &&
        featuresList.all { feature ->
            feature.featureName == FeatureName.P2P || feature.featureName == FeatureName.TRANSACTIONS
        }
        // When exactly P2P and TRANSACTIONS remain, the widget row is left empty, and the intersect
        // further down then removes TRANSACTIONS and P2P from the button set as well.
        if (hasTwoFeatures) featuresList = listOf()
        // Example: 6 cards give showMore, so 3 feature cards plus one "more" card fill the row;
        // exactly 4 give 4 cards and no "more" card; 2 give 2 cards.
        val showMore = featuresList.size > 4
        val itemsCount = if (showMore) 3 else 4
        val visibleCount = if (itemsCount <= featuresList.size) itemsCount else featuresList.size
        // Without an attached context no cards are added, but the fixed buttons below are still
        // updated.
        context?.let { context ->
            for (feature in featuresList.subList(0, visibleCount)) {
                // A null result from the factory skips that feature, so the row can hold fewer
                // cards than visibleCount.
                WalletFeature.FACTORY.create(
                    feature,
                    walletScreen,
                    feature.needsAttention
                )?.let {
                    addWalletCard(
                        VirtualWalletWidget(
                            context = context,
                            virtualWalletWidgetUI = it,
                            analyticsService = analyticsService.get() as CompositeAnalyticsProvider,
                            walletInterestManager = walletInterestManagerProvider.get(),
                            airtimeManager = analyticsServiceProvider.get()
                        )
                    )
                }
            }

            // The extra card is built from the whole screen state rather than from a single
            // feature.
            if (showMore) {
                addWalletCard(
                    VirtualWalletWidget(
                        context = context,
                        virtualWalletWidgetUI = WalletFeature.WalletUiWidget(walletScreen),
                        analyticsService = analyticsService.get() as CompositeAnalyticsProvider,
                        walletInterestManager = walletInterestManagerProvider.get(),
                        airtimeManager = analyticsServiceProvider.get()
                    )
                )
            }
        }

        // Only fixed features that also appear in the user's feature list get a button. Example:
        // fixed {P2P, TRANSACTIONS, TOP_UP} with a list of [TOP_UP, P2P] leaves TRANSACTIONS
        // hidden.
        val featureNames = walletScreen.walletFeatureList.map {
            it.featureName
        }.intersect(
            (if (hasTwoFeatures) {
                featureSet.fixedFeatureNames.minus(FeatureName.TRANSACTIONS).minus(FeatureName.P2P)
            } else {
                featureSet.fixedFeatureNames
            }).toSet()
        ).toList()

        // update views based on available feature names
        updateFeatureVisibility(FeatureName.P2P, featureNames, btc_send_container)
        updateFeatureVisibility(FeatureName.TRANSACTIONS, featureNames, btc_history_container)
        // The top-up listener is attached only when the button has none yet, so repeated emissions
        // do not keep replacing it; a click asks the view model to check for a pending top-up.
        updateFeatureVisibility(FeatureName.TOP_UP, featureNames, btn_top_up).takeIf { it }?.also {
            if (!btn_top_up.hasOnClickListeners()) {
                btn_top_up.setOnClickListener {
                    viewModel.loadPendingTopUp()
                }
            }
        }

        // When only the top-up button can remain, its icon is placed above the text.
        if (hasTwoFeatures) btn_top_up.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_TOP
    }

    /**
     * Update the visibility of the given UI component based on whether the given
     * [FeatureName] is available in the [supportedFeatureNames]
     *
     * @param featureName           The featureName to look for in the supported feature names.
     * @param supportedFeatureNames The feature names the user is allowed to use.
     * @param interestedView        The view to show or hide with respect to [featureName]
     *
     * @return whether the view is now visible
     * */
    private fun updateFeatureVisibility(
        featureName: FeatureName,
        supportedFeatureNames: List<FeatureName>,
        interestedView: View
    ): Boolean {
        // Any view that is not in the list is set to gone, so it takes up no space in the layout.
        val isVisible = supportedFeatureNames.contains(featureName)
        if (isVisible) {
            interestedView.show()
        } else {
            interestedView.setGone()
        }

        return isVisible
    }

    private fun setCreditBalance(walletPreview: WalletPreviewUI) {
        if (walletPreview.obfuscateBalance) {
            iv_toggle_visibility.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.gartara.presentation.R.drawable.ic_eye_hide
                )
            )
        } else {
            iv_toggle_visibility.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.gartara.presentation.R.drawable.ic_round_eye
                )
            )
        }

        tv_balance.setBalanceText(
            walletPreview.wallet.balance,
            walletPreview.wallet.currency,
            false,
            walletPreview.obfuscateBalance
        )
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment through the base class factory, and every
        // observer below is registered in one place.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WalletFeaturesViewModel::class.java).apply {
            observeNonNull(walletState, this@WalletFeaturesFragment::setCreditBalance)
            observeNonNull(walletInterest) {
                // A disabled interest offer hides the button; otherwise its label shows the rate
                // formatted through formatAmount.
                if (!it.isEnabled) btn_interest.setGone()
                else {
                    btn_interest.show()
                    btn_interest.text =
                        getString(com.gartara.presentation.R.string.feature_earn_actual_interest,
                            it.rate.formatAmount())
                }
            }
            observeNonNull(featuresState, this@WalletFeaturesFragment::handleFeaturesInfo)
            observeNonNull(pinProtected) { isProtected ->
                card_feature_coming_soon.run { if (isProtected) show() else setGone() }
            }
            // Only the button label comes from the feature set here; handleFeaturesInfo reads the
            // same value directly when it rebuilds.
            observeNonNull(featureResolution) { featureSet ->
                btn_top_up.text = getString(featureSet.topUpFeatureTitleResId)
            }
            observeNonNull(pendingTopUpState) {
                // Every emission first restores the button and hides the spinner, so Success and
                // Failure leave it usable; only Loading reverses this afterwards.
                btn_top_up.enableView()
                btn_top_up.show()
                pb_top_up.setGone()
                when (it) {
                    is Resource.Success -> {
                        // When data is false the launcher activity starts; when it is true the
                        // top-up sheet opens with a Finish action.
                        if (!it.data)
                            startActivity(TopUpLauncherActivity.newIntent(requireContext()))
                        else {
                            openTopUpDialog(TopUpAction.Finish())
                        }
                    }

                    is Resource.Failure -> showSnackbar(
                        it.message ?: getString(com.gartara.presentation.R.string.error_unknown_error),
                        ""
                    )
                    is Resource.Loading -> {
                        btn_top_up.disableView()
                        btn_top_up.setInvisible()
                        pb_top_up.show()
                    }
                }
            }
            observeNonNull(progressLive, StartWithToastLauncher(this@WalletFeaturesFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@WalletFeaturesFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@WalletFeaturesFragment))
        }
    }

    /**
     * The top-up sheet is created for the given action and shown through the base class
     * showDialog.
     */
    private fun openTopUpDialog(action: TopUpAction) {
        val dialog = TopUpBottomDialogFragment.newInstance(action)
        showDialog(dialog)
    }

    /** Setup [View] Listeners */
    private fun setupListeners() {
        iv_toggle_visibility.setThrottledClickListener {
            // If no wallet state has arrived yet, the tap does nothing.
            viewModel.walletState.value?.let {
                // Hiding the balance needs no check; revealing it requires PIN confirmation.
                if (!it.obfuscateBalance) viewModel.toggleBalance()
                else {
                    showDialog(
                        VirtualWalletConfirmPinBottomDialogFragment.newInstance(
                            PaymentAction.NoneAction,
                            "WalletFeaturesFragment.ConfirmWalletPin"
                        ).apply {
                            setListener(object : WalletCallback {
                                override fun onSelected(data: DialogData) = Unit

                                // When the PIN sheet reports dismissal, the reset-PIN sheet is
                                // offered.
                                override fun onDismissed() {
                                    showDialog(VirtualWalletResetPinBottomDialogFragment.create())
                                }
                            })
                        }
                    )
                }
            }
        }
        btn_interest.setThrottledClickListener {
            // The interest value itself is not used; the wallet currency becomes the tag of the
            // earnings sheet.
            safeLet(viewModel.walletInterest.value, viewModel.walletState.value) { interest, state ->
                walletInterestManagerProvider.get().uiInteractor.showEarningsSheet(
                    childFragmentManager,
                    tag = state.wallet.currency
                )
            }
        }
        btc_history_container.setThrottledClickListener {
            // The context check keeps a tap that arrives while detached from starting anything.
            context?.let {
                startActivity(TransactionsActivity.createIntent(it))
            }
        }
        btc_send_container.setThrottledClickListener {
            context?.let {
                startActivity(ShareActivity.createIntent(it))
            }
        }

        iv_more_wallet_info.setThrottledClickListener {
            startActivity(
                VirtualWalletGuideActivity.newIntent(requireContext())
            )
        }

        card_feature_coming_soon.setThrottledClickListener {
            startActivity(VirtualWalletUpcomingFeaturesActivity.createIntent(requireContext()))
        }

        // The listener is tied to the view lifecycle, so it is removed with the view. A positive
        // confirmation toggles the masked balance back to visible.
        parentFragmentManager.setFragmentResultListener(
            "WalletFeaturesFragment.ConfirmWalletPin",
            viewLifecycleOwner
        ) { _, bundle ->
            if (VirtualWalletConfirmPinBottomDialogFragment.getConfirmationResult(bundle)) {
                viewModel.toggleBalance()
            }
        }
    }

    /**
     * Lets the host hide the balance without pausing the fragment; the view model must already
     * exist.
     */
    fun pauseUpdates() {
        viewModel.hideBalance()
    }

    override fun onPause() {
        // Hiding before super.onPause ensures the balance is masked whenever the fragment leaves
        // the foreground.
        viewModel.hideBalance()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is assigned before setupListeners, so every click and result handler
        // finds it initialised.
        observeViewModel()
        setupListeners()
    }
}
