/*
 * Shows a paged list of orders backed by a fragment-scoped OrderListViewModel. observeViewModels
 * also takes the activity-scoped MainViewModel and routes the loading, error and event streams of
 * both view models to the same handlers. loadPage forwards page requests to the list view model,
 * and onPageLoaded appends each result to the adapter. An emitted order to open pushes its info
 * screen, and every resume forces a refresh.
 */
package com.gartara.presentation.ui.main.contents.orders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import com.gartara.presentation.ui.main.contents.orders.info.OrderInfoFragment
import com.gartara.domain.entity.order.Order
import com.gartara.kyc.core.extensions.observe
import main.MainViewModel
import main.MultiTierViewModel
import orderlist.OrderListAdapter
import orderlist.OrderListViewModel
import resources.StatusBarColors
import resources.ToolbarColors

public class OrdersFragment public constructor() : BasePagingFragment<Order, OrderListViewModel, OrderListAdapter>() {
  protected override var showBackButton: Boolean = false

  protected override val statusBarColor: Int = StatusBarColors.ORDERS

  public override val toolbarColor: Int = ToolbarColors.ORDERS

  public override val lifecycleOwner: LifecycleOwner = this

  public override val screenNameForAnalytics: String = "orders_screen"

  public override var trackOnScreenFirstOpen: Boolean = false

  /**
   * Activity-scoped and shared with the activity's other fragments; it stays null until
   * observeViewModels runs with an activity attached.
   */
  private var ordersViewModel: MainViewModel? = null

  public override fun loadPage(page: Int, force: Boolean) {
    viewModel.loadPage(page, force)
  }

  public override fun onPageLoaded(paginationObject: PaginationObject<Order>) {
    // Appends this page's items; it does not replace the list.
    pagingAdapter.addItems(paginationObject.list)
  }

  public override fun setupAdapter() {
    setPagingAdapter(OrderListAdapter(
        getTierMapping = { selectedVehicleType: String, selectedTierId: String, serviceType: KnownServiceTypes ->
            val multitinerviewModel: MultiTierViewModel? = ordersViewModel?.normeDor
            getTierMapping(multitinerviewModel?.vehicleMappings ?: emptyList<NormeDorVehicleMapping>(), selectedVehicleType, selectedTierId, serviceType)
        },
        share = { order: Order ->
            viewModel.shareOrder(order.id)
        }
      ))
  }

  public override fun observeViewModels() {
      // With no activity attached this is null, and the MainViewModel observers are skipped.
      val ordersViewModel = activity?.let { ViewModelProvider(it, viewModelFactory.get()) }
      ordersViewModel?.get(MainViewModel::class.java)?.apply {
        this@OrdersFragment.observe(loading, this@OrdersFragment::handleLoading)
        this@OrdersFragment.observe(error, this@OrdersFragment::handleError)
        this@OrdersFragment.observe(event, this@OrdersFragment::handleEvent)
      }.also {
        // Stores whatever apply returned, either the MainViewModel or null.
        this@OrdersFragment.ordersViewModel = it
      }
    // Fragment scope gives each OrdersFragment instance its own list view model.
    val ordersCheckViewModel = ViewModelProvider(this, viewModelFactory.get())
    ordersCheckViewModel[OrderListViewModel::class.java].apply {
        this@OrdersFragment.observe(orderToOpen) {
          // Cleared first so that a value delivered again does not push the same order's info
          // screen a second time.
          clearOrderToOpen()
          this@OrdersFragment.pushStack(OrderInfoFragment.newInstance(it))
        }
        this@OrdersFragment.observe(loading, this@OrdersFragment::handleLoading)
        this@OrdersFragment.observe(error, this@OrdersFragment::handleError)
        this@OrdersFragment.observe(event, this@OrdersFragment::handleEvent)
      }.also {
        this@OrdersFragment.setPagingViewModel(it)
      }
  }

  public override fun onDestroyView() {
        super.onDestroyView()
        }

  public override fun onResume() {
    super.onResume()
    // Forces a reload on every resume, including a return from an order's info screen.
    refresh(true)
  }
}
