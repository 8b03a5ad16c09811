package com.gartara.presentation.ui.base.parentfragment

import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.orders.OrdersFragment

public class OrdersParentFragment public constructor() : BaseParentFragment() {

  // Reuses an OrdersFragment already attached to the child fragment manager, if any.
  private val ordersFragmentLazy: Lazy<OrdersFragment> = lazy {
    childFragmentManager.fragments.firstOrNull {
    // Matches by simple class name, so a restored instance after recreation is reused instead of
    // stacking a second OrdersFragment.
    it.javaClass.simpleName == OrdersFragment::class.java.simpleName 
    } as? OrdersFragment ?: OrdersFragment()}

  /**
   * This parent fragment's one OrdersFragment while it is not added yet; null once it is (restored,
   * or the view recreated), so that it is not replaced and put on the back stack again.
   */
  protected override fun getInitialFragment(): BaseFragment? = ordersFragmentLazy.value.takeIf { !it.isAdded }

    public override fun onDestroyView() {
        super.onDestroyView()
        }
  }
