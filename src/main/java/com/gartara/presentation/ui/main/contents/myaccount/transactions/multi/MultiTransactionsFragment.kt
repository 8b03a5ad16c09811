/*
 * Shows a credit balance and a business balance behind a two-tab ViewPager whose pages come from
 * WalletTabsAdapter. onViewCreated sets up the tabs, then the toolbar and balance views, then the
 * view-model observers, so the tab views and both BalanceViews are configured before balance data
 * arrives. Each balances emission writes amounts into both BalanceViews and both custom tab views,
 * then reapplies the active state for the selected tab. The selected tab decides which BalanceView
 * is visible: tab 0 shows balanceFirst (credit) and tab 1 shows balanceSecond (business). While
 * loading is true, both tab amounts are reset to a dash.
 */
package com.gartara.presentation.ui.main.contents.myaccount.transactions.multi

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showFailure
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.show
import app.injection.fragment.WalletBalances
import app.injection.fragment.WalletBalancesViewModel
import app.injection.fragment.WalletTabsAdapter
import app.wallet10.WalletDependencies
import com.google.android.material.tabs.TabLayout
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.TabItemView

class MultiTransactionsFragment : BaseFragment() {

    companion object {
        fun create() = MultiTransactionsFragment()
    }

    private lateinit var viewModel: WalletBalancesViewModel

    /**
     * Must be injected before onViewCreated, because setUpBalanceViews passes it to both
     * BalanceViews as their dialog host.
     */
    lateinit var legacyBridgeManager: WalletDependencies

    private var layoutId = ResourceIds.resIdUpN0

    /**
     * Created lazily with requireContext, so it can only be touched once the fragment is attached.
     * setUpTabs is its first use, and loading, selection and setupUI all reuse the same instance.
     */
    private val firstTabView by lazy {
        TabItemView(requireContext()).apply {
            iconActive = DrawableIds.drawableH2
            iconInactive = DrawableIds.drawableI2
        }
    }

    private val secondTabView by lazy {
        TabItemView(requireContext()).apply {
            iconActive = DrawableIds.drawableE
            iconInactive = DrawableIds.drawableF
        }
    }

    private val screenName = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTabs()
        setUpToolbar()
        setUpViewModel()
    }

    /**
     * Both views get identical setup: visible by default, dialogs routed to showDialog through
     * legacyBridgeManager, the check-transaction text hidden, and the same pending-background
     * color string.
     */
    private fun setUpBalanceViews() {
        val firstBalanceView = requireView().findViewById<BalanceView>(IdRes.balanceFirst)
        firstBalanceView.setDefaultVisibility(true)
        val secondBalanceView = requireView().findViewById<BalanceView>(IdRes.balanceSecond)
        secondBalanceView.setDefaultVisibility(true)

        Unit.apply {
            firstBalanceView.setCustomDialogHost(legacyBridgeManager, true) { showDialog(it) }
            secondBalanceView.setCustomDialogHost(legacyBridgeManager, true) { showDialog(it) }

            firstBalanceView.setCheckTransactionTvVisibility(false)
            secondBalanceView.setCheckTransactionTvVisibility(false)

            firstBalanceView.setBackgroundColorOnPendingShown("#00FFFFFF")
            secondBalanceView.setBackgroundColorOnPendingShown("#00FFFFFF")

        }
    }

    /**
     * The custom tab views are set after setupWithViewPager has created the tabs. The non-null
     * assertions require the adapter to supply at least two pages, because getTabAt returns null
     * past the last tab.
     */
    private fun setUpTabs() {
        val fragmentAdapter = WalletTabsAdapter(
            childFragmentManager,
            requireContext()
        )

        val viewPager = requireView().findViewById<ViewPager>(IdRes.viewPager)
        viewPager.adapter = fragmentAdapter

        val tabLayout = requireView().findViewById<TabLayout>(IdRes.tabLayout)
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.getTabAt(0)!!.setCustomView(firstTabView)
        tabLayout.getTabAt(1)!!.setCustomView(secondTabView)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            // Selection switches the visible BalanceView and highlights the tab view; unselection
            // only deactivates the tab view, since the next selection already sets visibility.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        showSecondBalance()
                        firstTabView.activate()
                    }
                    1 -> {
                        showFirstBalance()
                        secondTabView.activate()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> firstTabView.deactivate()
                    1 -> secondTabView.deactivate()
                }
            }
        })
    }

    override fun getLayoutId() = layoutId

    override val screenNameForAnalytics: String get() = screenName

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WalletBalancesViewModel::class.java)

        // Every non-null balances value rebuilds both views through setupUI.
        observeNonNull(viewModel.getBalances(), ::setupUI)

        // Only a true value clears the amounts; false leaves them for the next setupUI call to
        // fill.
        observeNonNull(viewModel.loadingLive) {
            if (it) {
                (firstTabView.findCachedView(IdRes.balanceAmount) as TextView).text = "-"
                (secondTabView.findCachedView(IdRes.balanceAmount) as TextView).text = "-"
            }
        }

        observeNonNull(viewModel.failureLive, this::showFailure)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))

        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

    /**
     * Credit fields always go to balanceFirst and business fields always go to balanceSecond,
     * matching tab 0 and tab 1.
     */
    private fun bindWalletUi(wallet: WalletBalances) {
        requireView().findViewById<BalanceView>(IdRes.balanceFirst).setBalance(
            wallet.creditCurrency,
            wallet.creditBalance,
            wallet.creditBlockedBalance
        )
        requireView().findViewById<BalanceView>(IdRes.balanceSecond).setBalance(
            wallet.businessCurrency,
            wallet.businessBalance,
            wallet.businessBlockedBalance
        )
    }

    /**
     * The selected position is read before binding. For example, with tab 1 selected, firstTabView
     * is deactivated, showFirstBalance hides balanceFirst, and secondTabView is activated. A
     * position other than 0 or 1 deactivates both tab views and leaves visibility unchanged.
     */
    private fun setupUI(wallet: WalletBalances) {
        val currentSelected = requireView().findViewById<TabLayout>(IdRes.tabLayout).selectedTabPosition
        bindWalletUi(wallet)

        firstTabView.setAmountText(
            wallet.creditBalance,
            wallet.creditCurrency
        )

        if (currentSelected == 0) {
            showSecondBalance()
            firstTabView.activate()
        } else {
            firstTabView.deactivate()
        }

        secondTabView.setAmountText(
            wallet.businessBalance,
            wallet.businessCurrency
        )

        if (currentSelected == 1) {
            showFirstBalance()
            secondTabView.activate()
        } else {
            secondTabView.deactivate()
        }
    }

    /**
     * Despite its name, this hides balanceFirst and shows balanceSecond; it runs for tab 1.
     */
    fun showFirstBalance() {
        requireView().findViewById<BalanceView>(IdRes.balanceFirst).setGone()
        requireView().findViewById<BalanceView>(IdRes.balanceSecond).show()
    }

    /**
     * This shows balanceFirst and hides balanceSecond; it runs for tab 0.
     */
    fun showSecondBalance() {
        requireView().findViewById<BalanceView>(IdRes.balanceFirst).show()
        requireView().findViewById<BalanceView>(IdRes.balanceSecond).setGone()
    }

    /**
     * Configures the balance views here, so they are ready before setUpViewModel attaches
     * observers; the navigation icon then delegates to the activity's back handling.
     */
    private fun setUpToolbar() {
        setUpBalanceViews()
        requireView().findViewById<Toolbar>(IdRes.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }
}
