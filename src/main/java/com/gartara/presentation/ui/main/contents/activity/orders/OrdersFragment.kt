/*
 * Shows a paged list of orders: scrolling asks the view model for a page, and each delivered
 * page's list goes to the adapter through setItemsWithHeader. observeState gets the
 * activity-scoped MainViewModel and this fragment's ServiceListViewModel, and sends their
 * progress, session-expired and houston streams to helper notifiers and launchers. Only after that
 * does it assign viewModel, which scrollToPosition and the adapter's error callback both use. An
 * order id posted as an error is cleared and opens ActivityChildActivity for that order.
 */
package com.gartara.presentation.ui.main.contents.activity.orders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity
import app.main.MainViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import order.OrderUi
import app.R.color as ColorRes
import app.R.layout as ResourceIds
import app.injection.main.ServiceListAdapter
import app.injection.main.ServiceListViewModel

class OrdersFragment : BasePagingFragment<OrderUi, ServiceListViewModel, ServiceListAdapter>() {
    override val trackOnScreenFirstOpen: Boolean = false

    override fun scrollToPosition(position: Int, reload: Boolean) {
        viewModel.loadServicePage(position, reload)
    }

    override fun addPage(page: PaginationObject<OrderUi>) {
        dataSource.setItemsWithHeader(page.list)
    }

    override fun initViews() {
        // Tier mappings are looked up through the activity's rideTripViewModel each time the
        // adapter asks; if that chain is null the list is empty, and a null paymentTypeId becomes
        // an empty string. The second lambda posts the item's id as an error, which observeState
        // turns into opening that order.
        dataSource = ServiceListAdapter({ serviceTypeId, paymentTypeId, orderStates ->
            activityViewModel?.rideTripViewModel?.getTierVehicleMappings().orEmpty().getTierMapping(serviceTypeId, paymentTypeId.orEmpty(), orderStates)
        }, { viewModel.postError(it.id) })
    }

    override fun getStatusBarColor(): Int = ColorRes.ordersStatusBar
    override fun shouldChangeStatusBarColor(): Boolean = false

    override val screenNameForAnalytics: String get() = "orders_screen"

    override fun getLayoutId(): Int = ResourceIds.orderFragment

    override fun observeState() {
        val activityFactory = viewModelFactory.get()
        // Stays null when the fragment is not attached to an activity
        activityViewModel = activity?.let { activity ->
            ViewModelProvider(activity, activityFactory).get(MainViewModel::class.java).also { mainViewModel ->
                observeNonNull(mainViewModel.progressLive, StartWithToastNotifier(this))
                observeNonNull(mainViewModel.sessionExpiredLive, StartActivityNotifier(this))
                observeNonNull(mainViewModel.houstonLive, StartActivityOnUnit(this))
            }
        }
        // Scoped to this fragment rather than the activity, so it is separate from MainViewModel.
        val ordersViewModel = ViewModelProvider(this, viewModelFactory.get()).get(ServiceListViewModel::class.java)
        observeNonNull(ordersViewModel.error) { orderId: String? ->
            ordersViewModel.clearError()
            activity?.startActivity(ActivityChildActivity.createOrdersIntent(requireContext(), orderId!!))
        }
        observeNonNull(ordersViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(ordersViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(ordersViewModel.houstonLive, StartActivityOnEvent(this))
        // Assigned after the observers are registered; paging and the adapter callbacks go through
        // this field.
        viewModel = ordersViewModel
    }

    /**
     * Set in observeState; while null, tier lookups yield an empty list.
     */
    private var activityViewModel: MainViewModel? = null

    override val lifecycleOwner: LifecycleOwner = this

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so scroll-driven paging is enabled again after returning to the
        // screen.
        setScrollListenerEnabled(true)
    }
}
