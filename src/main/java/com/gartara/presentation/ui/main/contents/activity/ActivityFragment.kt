/*
 * Hosts the activity section, a ViewPager2 filled by OrdersPagerAdapter and linked to a tab strip
 * titled by setTabTitle. It takes the MainViewModel scoped to the host activity, so it shares that
 * model with other users of the same activity. It observes the business-account flag to show or
 * hide the tabs and to lock paging. Other LiveData from the same model are routed to notifier
 * helpers bound to this fragment.
 */
package com.gartara.presentation.ui.main.contents.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import activitytabs.OrdersPagerAdapter
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.setGone
import app.helpers.show
import app.helpers.observeNonNull
import app.main.MainViewModel
import app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartara.presentation.ui.base.fragment.BaseFragment

class ActivityFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_activity

    override val screenNameForAnalytics: String = "business_ride_activity_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_activity, container, false)

    override fun getStatusBarColor(): Int = R.color.activity_status_bar

    private var viewModel: MainViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPagerAdapter = OrdersPagerAdapter(this)
        view.findViewById<ViewPager2>(R.id.activityViewPager).adapter = viewPagerAdapter
        // attach() links the tabs to the pages and calls the lambda once per page to set each
        // title.
        TabLayoutMediator(
            requireView().findViewById(R.id.activityTab),
            requireView().findViewById(R.id.activityViewPager)
        ) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

        val factory: ViewModelProvider.Factory = viewModelFactory.get()
        // Scoped to the activity rather than this fragment, and left null if no activity is
        // attached.
        viewModel = activity?.let { ViewModelProvider(it, factory).get(MainViewModel::class.java) }?.also { model ->

            observeNonNull(model.businessAccountFlag) {
                // Without a business account the tab strip is gone and swiping is disabled, so the
                // pager stays on its current page.
                if (it) {
                    requireView().findViewById<TabLayout>(R.id.activityTab).show()
                    requireView().findViewById<ViewPager2>(R.id.activityViewPager).isUserInputEnabled = true
                } else {
                    requireView().findViewById<TabLayout>(R.id.activityTab).setGone()
                    requireView().findViewById<ViewPager2>(R.id.activityViewPager).isUserInputEnabled = false
                }
            }

            observeNonNull(model.progressLive, StartWithToastNotifier(this))
            observeNonNull(model.sessionExpiredLive, StartActivityNotifier(this))
            observeNonNull(model.houstonLive, StartActivityOnUnit(this))
        }

    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Position 0 is Orders and 1 is Requests, and any other position gets an empty title.
        val tabName = when (position) {
            0 -> requireContext().getString(R.string.activity_tab_orders)
            1 -> requireContext().getString(R.string.activity_tab_requests)
            else -> {
                ""
            }
        }
        tab.setText(tabName)
    }
}
