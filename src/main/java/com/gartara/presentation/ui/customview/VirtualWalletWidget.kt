/*
 * Renders one wallet feature tile whose icon, title, attention dot and click behaviour all come
 * from a WalletFeature. The layout is inflated and the views are looked up in init, and then the
 * secondary constructor applies the feature and stores the analytics and manager services. A
 * throttled click on the container first notifies the registered WidgetClickListener. It then
 * branches on the feature type to start an activity, show a bottom sheet, or hand off to the
 * airtime or wallet-interest manager. Every activity start and sheet goes ahead only when the
 * view's context is an AppCompatActivity.
 */
package com.gartara.presentation.ui.customview

import meltefen.AirtimeDataHelper
import analytics.CompositeAnalyticsProvider
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.presentation.ui.customview.topup.BaseTopUpItem
import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import com.gartara.presentation.ui.main.contents.home.walletfeatures.more.MoreBottomDialogFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity
import com.gartara.presentation.ui.pay.PayActivity
import com.gartara.presentation.ui.pay.fragment.withdrawoptions.WithdrawActivity
import com.gartara.wallet_interest_api.WalletInterestManager
import app.analytics3.HomeEvents
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.show
import partner.PartnerType
import pay.ui2.PayType
import app.R
import app.session.di.TopUpAction
import app.promo.WalletFeature
import app.injectors.WalletScreenState

/**
 * Supplies BaseTopUpItem's four overridable view and colour properties, which initViews fills in
 * from the inflated layout.
 */
class VirtualWalletWidget(
    context: Context,
    attrs: AttributeSet?
) : BaseTopUpItem(context, attrs) {

    private var widgetUi: WalletFeature? = null
    /**
     * Stays null until setViewClicksInterface is called; clicks still navigate without it.
     */
    private var viewClicksListener: WidgetClickListener? = null
    /**
     * These three lateinit services are assigned only by the secondary constructor, so a widget
     * built with just the primary constructor throws UninitializedPropertyAccessException when a
     * click reaches them.
     */
    private lateinit var analyticsService: CompositeAnalyticsProvider
    private lateinit var walletInterestManager: WalletInterestManager
    private lateinit var airtimeManager: AirtimeDataHelper
    override var dotImageView: ImageView? = null
    override var topUpPlusImageView: ImageView? = null
    override var topUpPlusTextView: TextView? = null
    override var topUpPlusTextViewColor: Int? = null

    /**
     * Runs before any secondary constructor body, so the views already exist when setWidget calls
     * findViewById.
     */
    init {
        inflate(context, R.layout.virtual_wallet_widget_view, this)
        initViews()
    }

    /**
     * setWidget runs before the services are assigned, which works because they are read only
     * inside click handlers, after construction has finished.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        virtualWalletWidgetUI: WalletFeature,
        analyticsService: CompositeAnalyticsProvider,
        walletInterestManager: WalletInterestManager,
        airtimeManager: AirtimeDataHelper
    ) : this(context, attrs) {
        setWidget(virtualWalletWidgetUI)
        this.analyticsService = analyticsService
        this.walletInterestManager = walletInterestManager
        this.airtimeManager = airtimeManager

    }


    private fun openTransactions() {
        context?.let { context ->
            startIntentActivity(
                TransactionsActivity.createIntent(
                    context
                )
            )
        }
    }

    private fun openWithdraw() {
        context?.let { context ->
            startIntentActivity(
                WithdrawActivity.newIntent(
                    context
                )
            )
        }
    }

    private fun startAirtime() {
        context?.let {
            airtimeManager.uiInteractor.start(it)
        }
    }

    /**
     * If the context is not an AppCompatActivity, the intent is silently dropped.
     */
    private fun startIntentActivity(intent: Intent) {
        context?.let { context ->
            if (context is AppCompatActivity) {
                context.startActivity(intent)
            }
        }
    }

    /**
     * A DEVELOPING state opens the sheet with TopUpAction.Skip and every other state with Later;
     * the analytics user property is set only after the sheet has been shown.
     */
    private fun showTopUpSheet(state: TopUpState) {
        context?.let { context ->
            if (context is AppCompatActivity) {
                val fragment = when (state) {
                    TopUpState.DEVELOPING ->
                        TopUpBottomDialogFragment.newInstance(
                            TopUpAction.Skip
                        )
                    else ->
                        TopUpBottomDialogFragment.newInstance(
                            TopUpAction.Later
                        )
                }
                fragment
                    .show(
                        context.supportFragmentManager,
                        fragment::class.simpleName
                    )
                analyticsService.setUserProperty(HomeEvents.topUpSheetOpened())
            }
        }
    }

    private fun setWidget(widget: WalletFeature) {
        widgetUi = widget
        findViewById<AppCompatImageView>(R.id.top_up_plus_image_view).setImageResource(widget.iconRes)
        findViewById<TextView>(R.id.top_up_plus_text_view).text = context.getString(widget.titleRes)
        // The dot is shown only when the feature needs attention and is removed from layout
        // otherwise.
        if (widget.needsAttention) dotImageView?.let { it.show() }
        else dotImageView?.let { it.setGone() }
        // Only the TopUpWidget feature forwards its state to the base class's setTopUpState.
        if (widget is WalletFeature.TopUpWidget) {
            setTopUpState(widget.topUpState)
        }
        findViewById<ConstraintLayout>(R.id.top_up_container).setThrottledClickListener {
            // The listener is told about every click before the type-specific action runs.
            viewClicksListener?.onAction()
            when (widget) {
                is WalletFeature.TopUpWidget -> handleTopUpAction()
                // AirtimeWidget is matched by equality, while every other case is matched by type
                // check.
                WalletFeature.AirtimeWidget -> startAirtime()
                is WalletFeature.OnSitePaymentWidget -> openPay()
                is WalletFeature.TransactionsWidget -> openTransactions()
                is WalletFeature.WithdrawWidget -> openWithdraw()
                is WalletFeature.InfoTopUpWidget -> showTopUpSheet(widget.topUpState)
                is WalletFeature.WalletUiWidget -> showMoreSheet(widget.walletFeatureUi)
                is WalletFeature.ManagePinWidget -> openVirtualWalletPin()
                is WalletFeature.WalletInterestWidget -> showEarnings(widget.currency)
                is WalletFeature.FindAgentWidget -> openSearchPartner()
                is WalletFeature.PayWidget -> openShare()
            }
        }
    }

    private fun openVirtualWalletPin() {
        context?.let { context ->
            startIntentActivity(
                VirtualWalletCreateOrChangePinActivity.createIntent(
                    context
                )
            )
        }
    }

    /**
     * A fragment manager is needed to show the sheet, so this does nothing outside an
     * AppCompatActivity.
     */
    private fun showMoreSheet(walletScreenState: WalletScreenState) {
        context?.let { context ->
            if (context is AppCompatActivity) {
                val fragment = MoreBottomDialogFragment.newInstance(
                    walletScreenState
                )
                fragment
                    .show(
                        context.supportFragmentManager,
                        fragment::class.simpleName
                    )
            }
        }
    }

    /**
     * The partner search is always opened filtered to agents.
     */
    private fun openSearchPartner() {
        context?.let { context ->
            startIntentActivity(
                SearchPartnerActivity.createIntent(
                    context,
                    PartnerType.AGENT
                )
            )
        }
    }

    private fun openShare() {
        context?.let { context ->
            startIntentActivity(
                ShareActivity.createIntent(
                    context
                )
            )
        }
    }

    /**
     * Only the currency is passed; the interest manager shows the earnings sheet itself.
     */
    private fun showEarnings(currency: String) {
        context?.let { context ->
            if (context is AppCompatActivity) {
                walletInterestManager.uiInteractor.showEarningsSheet(
                    context.supportFragmentManager,
                    currency
                )
            }
        }
    }

    /**
     * Opens PayActivity in PayType.PAY mode.
     */
    private fun openPay() {
        context?.let { context ->
            startIntentActivity(
                PayActivity.newIntent(
                    context,
                    PayType.PAY
                )
            )
        }
    }

    private fun initViews() {
        dotImageView = findViewById(R.id.dot_image_view)
        topUpPlusImageView = findViewById(R.id.top_up_plus_image_view)
        topUpPlusTextView = findViewById(R.id.top_up_plus_text_view)
        // This stores a colour resource id, not a resolved colour value.
        topUpPlusTextViewColor = R.color.yellow_600
    }

    /**
     * Each call replaces the previous listener, since only one is held.
     */
    fun setViewClicksInterface(t: WidgetClickListener) {
        viewClicksListener = t
    }
}
