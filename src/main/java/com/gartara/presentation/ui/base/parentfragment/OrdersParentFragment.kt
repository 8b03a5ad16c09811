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
   * Always returns the same instance for the lifetime of this parent fragment.
   */
  protected override fun getInitialFragment(): BaseFragment = ordersFragmentLazy.value

    public override fun onDestroyView() {
        super.onDestroyView()
        }
  }
