/*
 * Shows a bottom sheet listing the MerchantServicesUI items passed to newInstance, which stores
 * them in the arguments under "DATA_LIST". onCreate injects the fragment before calling super, and
 * onViewCreated hands the stored list to the adapter. Tapping an item passes it to the caller-set
 * listener and dismisses the sheet.
 */
package com.gartara.bills_payments.presentation.ui.customer_ref.areas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.area.AreaAdapterDelegate
import app.ui.area.AreaClickListener
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.bills_payments.databinding.FragmentAreasDialogBinding
import app.payments.ui.MerchantServicesUI
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import ui.binding.viewBinding

class AreasDialogFragment : BaseBottomSheetDialogFragment() {

  private val _binding by viewBinding(FragmentAreasDialogBinding::inflate)
  /**
   * The adapter is built on first access, in onViewCreated. Its item-click callback is
   * onAreaSelected.
   */
  private val adapter by lazy { AreaAdapterDelegate(::onAreaSelected) }
  /**
   * The caller sets this after creating the fragment. It is a plain field, so it is not kept in
   * the arguments bundle.
   */
  var listener: AreaClickListener? = null
  private var screenName: String = ""

  companion object {
    fun newInstance(data: ArrayList<MerchantServicesUI>): AreasDialogFragment {
      return AreasDialogFragment().apply {
        val args = Bundle()
        args.putParcelableArrayList("DATA_LIST", data)
        arguments = args
      }
    }
  }

  override var screenNameForAnalytics: String
    get() {
      return screenName
    }
    set(screenName) {
      this.screenName = screenName
    }

  @Suppress("UNCHECKED_CAST")
  override fun onCreate(savedInstanceState: Bundle?) {
    // The injector factory for this fragment is looked up in the application's injector map
    val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[AreasDialogFragment::class.java]
        as AndroidInjector.Factory<AreasDialogFragment>?
      ?: throw Exception(String.format("%s not bound in the graph", AreasDialogFragment::class.simpleName))
    // Injection runs before super.onCreate, so injected members are filled before any base-class
    // creation logic runs.
    injectorFactory.create(this).inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = _binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding.recyclerView.adapter = adapter
    // The empty icon also acts as a close control for the sheet.
    _binding.emptyIcon.setOnClickListener{
      dismiss()
    }
    val list = arguments?.getParcelableArrayList<MerchantServicesUI>("DATA_LIST")
    // If the arguments or the list are missing, the adapter keeps no items and the sheet opens
    // empty.
    if (list != null) {
      adapter.setItems(list)
    }
  }

  private fun onAreaSelected(area: MerchantServicesUI) {
    listener?.onItemClick(area)
    // Forwarding happens before dismissal. With no listener set, a tap only closes the sheet.
    dismissAllowingStateLoss()
  }
}
