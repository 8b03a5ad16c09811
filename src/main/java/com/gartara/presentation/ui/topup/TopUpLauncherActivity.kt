/*
 * Presents the ways to top up as tabs and shows or hides each tab from view-model data. onCreate
 * wires the tab clicks first, then bindViewModel subscribes to LiveData. Text options set the
 * toolbar and card titles, and payment methods toggle the mobile money, agent and card tabs.
 * Loading hides every tab and shows a progress bar, and the country code adjusts the rider and
 * mobile money tabs. The help tab is driven by a pair of help-visible and loading values, so it
 * changes only once loading ends. Card top-up is started for a result, and a successful result
 * closes this screen.
 */
package com.gartara.presentation.ui.topup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.fragments.BaseActivity2 as BaseActivity
import app.ui.helpers.getDrawableOrNull
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.helpers.pairLiveData
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import app.providers.UiInteractorHost
import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity
import com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity
import com.gartara.presentation.ui.topup.rider.GartaRaRiderActivity
import partner.PartnerType
import app.R.drawable as DrawableIds
import app.R.layout as LayoutIds
import app.R.string as StringIds
import app.R.id as ViewIds
import viewmodels.TopUpLauncherViewModel
import java.util.Locale
import javax.inject.Inject

class TopUpLauncherActivity : BaseActivity() {
    @Inject
    lateinit var navigator: UiInteractorHost

    override fun getActivityLayout(): Int = LayoutIds.topUpLauncherActivity
    private lateinit var viewModel: TopUpLauncherViewModel

    //region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners only need the views, so they are attached before the observers start toggling
        // tab visibility.
        setupTabListeners()
        bindViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful return from the card flow closes this screen; a cancelled card payment
        // or any other request code leaves it open.
        if (resultCode == RESULT_OK && requestCode == WINDOW_ID_TOP_UP_VIA_CARD_GATEWAY) {
            finish()
        }
    }
    //endregion

    //region UI methods
    private fun setupTabListeners() {
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.mobileMoneyTab).setTabViewClickListener(object :
            com.gartara.presentation.ui.customview.SimpleCallback {
            override fun perform() {
                // Mobile money is delegated to the injected navigator's uiInteractor instead of
                // starting an activity here.
                navigator.uiInteractor.start(this@TopUpLauncherActivity)
            }
        })
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.cardTab).setTabViewClickListener(object :
            com.gartara.presentation.ui.customview.SimpleCallback {
            override fun perform() {
                // Started for a result so onActivityResult can finish this activity after the card
                // flow reports RESULT_OK.
                startActivityForResult(
                    TopUpFlutterWaveActivity.createIntent(this@TopUpLauncherActivity),
                    WINDOW_ID_TOP_UP_VIA_CARD_GATEWAY
                )
            }
        })
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab).setTabViewClickListener(object :
            com.gartara.presentation.ui.customview.SimpleCallback {
            override fun perform() {
                startActivity(GartaRaRiderActivity.createIntent(this@TopUpLauncherActivity))
            }
        })
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.agentTab).setTabViewClickListener(object :
            com.gartara.presentation.ui.customview.SimpleCallback {
            override fun perform() {
                startActivity(
                    SearchPartnerActivity.createIntent(
                        this@TopUpLauncherActivity,
                        PartnerType.AGENT
                    )
                )
            }
        })
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.helpTab).setTabViewClickListener(object :
            com.gartara.presentation.ui.customview.SimpleCallback {
            override fun perform() {
                openHelp()
            }
        })
        // The toolbar's navigation icon behaves like the back button.
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { view: View? ->
            onNavigationClick(
                view
            )
        }
    }

    private fun onNavigationClick(view: View?) {
        onBackPressed()
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so the match ignores case and the device locale.
     * Uganda and Nigeria show the rider tab with their own title. Kenya retitles the mobile money
     * tab, sets its icon and hides the rider tab. Any other code changes nothing.
     */
    private fun setupUIForCountry(
        countryCode: String
    ) {
        if (countryCode.lowercase(Locale.ROOT) == com.gartara.domain.entity.configuration.CountryIso2AlphaCode.UGANDA.code.lowercase(
                Locale.ROOT
            )
        ) {
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab).show()
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab)
                .setTitle(getString(StringIds.riderTabTitleUganda))
        } else if (countryCode.lowercase(Locale.ROOT) == com.gartara.domain.entity.configuration.CountryIso2AlphaCode.NIGERIA.code.lowercase(
                Locale.ROOT
            )
        ) {
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab).show()
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab)
                .setTitle(getString(StringIds.riderTabTitleNigeria))
        } else if (countryCode.lowercase(Locale.ROOT) == com.gartara.domain.entity.configuration.CountryIso2AlphaCode.KENYA.code.lowercase(
                Locale.ROOT
            )
        ) {
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.mobileMoneyTab).apply {
                setTitle(getString(StringIds.mobileMoneyTabTitleKenya))
                setStartIcon(this@TopUpLauncherActivity.getDrawableOrNull(DrawableIds.kenyaMobileMoneyIcon))
            }
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab).setGone()
        }
    }

    // hides every top-up tab while loading
    private fun hideTabs() {
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.mobileMoneyTab).setGone()
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.cardTab).setGone()
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.riderTab).setGone()
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.agentTab).setGone()
        findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.helpTab).setGone()
    }

    /**
     * The pair holds help visibility first and loading second. While loading, the help tab is left
     * hidden by hideTabs and is only set once loading is false.
     */
    private fun updateTabVisibility(data: Pair<Boolean, Boolean>) {
        val helpTabVisible = data.first
        val isLoading = data.second
        if (!isLoading) {
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.helpTab).setVisibleOrGone(helpTabVisible)
        }
    }

    private fun bindViewModel() {
        // The view model comes from ViewModelProvider with the injected factory, so the same
        // instance is returned after a configuration change.
        val viewModel = viewModelFactory.get().let {
            ViewModelProvider(this, it)[TopUpLauncherViewModel::class.java]
        }
        // safeLet applies the titles only when both string resource ids are non-null; if either is
        // null, neither title changes.
        observeNonNull(viewModel.getUiTextOptionsLive()) { value ->
            safeLet(value.titleBarText, value.creditDebitCardText) { titleBar, creditDebitCard ->
                findViewById<Toolbar>(ViewIds.toolbar).title =
                    getString(titleBar)
                findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.cardTab).setTitle(
                    getString(creditDebitCard)
                )
            }
        }
        // Mobile money is shown only when charges exist and its mobileMoney list is non-empty.
        // Null charges, a null list or an empty list all hide the tab. Agent and card tabs simply
        // follow their flags.
        observeNonNull(viewModel.getPaymentMethodsLive()) { data ->
            data.charges?.mobileMoney?.let { mobileMoney ->
                if (mobileMoney.isEmpty()) {
                    findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.mobileMoneyTab).setGone()
                } else {
                    findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.mobileMoneyTab).show()
                }
            } ?: findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.mobileMoneyTab).setGone()
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.agentTab).setVisibleOrGone(data.agents)
            findViewById<com.gartara.presentation.ui.customview.BodaItemTabView>(ViewIds.cardTab).setVisibleOrGone(data.creditDebitCard)
        }

        // Help visibility and loading are combined, and safeLet skips emissions until both are
        // non-null. For example, help true with loading true changes nothing; when loading turns
        // false, the help tab is shown.
        observeNonNull(viewModel.getHelpTabVisibleLive().pairLiveData(viewModel.loadingLive)) { (help, loading) -> safeLet(help, loading) { h, l -> updateTabVisibility(h to l) } }
        // Loading only hides the progress bar when it ends; the tabs come back through the
        // payment-method, country and help observers, not here.
        observeNonNull(viewModel.loadingLive) { isLoading ->
            if (isLoading) {
                hideTabs()
                findViewById<ProgressBar>(ViewIds.progressBar).show()
            } else {
                findViewById<ProgressBar>(ViewIds.progressBar).setGone()
            }
        }
        observeNonNull(viewModel.getCountryCodeLive(), ::setupUIForCountry)

        // The remaining streams are handed to action objects that receive this activity.
        observeNonNull(viewModel.progressLive, StartActivityWithToastAction(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnClickAction(this))
        // The local instance is kept in the field only after every observer is registered.
        this.viewModel = viewModel
    }

    fun openHelp() {
        // The help address comes from string resources and opens in whatever app handles
        // ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.helpUrl))))
    }

    //endregion
    companion object {
        /**
         * Request code used for the card flow and checked in onActivityResult.
         */
        const val WINDOW_ID_TOP_UP_VIA_CARD_GATEWAY: Int = 22

        fun newIntent(context: Context): Intent {
            return Intent(context, TopUpLauncherActivity::class.java)
        }
    }
}
