/*
 * Binds MerchantServicesUI items into rows of the itemarea layout for a StateListAdapter. Each row
 * shows the item's name, and tapping the name text view, not the whole row, passes that item to
 * onClickArea.
 */
package app.ui.area

import android.view.View
import app.payments.ui.MerchantServicesUI
import app.recycler.StateListAdapter
import com.google.android.material.textview.MaterialTextView
import app.R.layout as LayoutIds
import app.R.id as ViewIds

class AreaAdapterDelegate(
    private val onClickArea: (MerchantServicesUI) -> Unit
) : StateListAdapter<MerchantServicesUI>() {
    override var itemLayoutRes: Int = LayoutIds.itemarea
    override var itemBinder: (View, MerchantServicesUI) -> Unit = { view, area ->
        val tvName = view.findViewById<MaterialTextView>(ViewIds.areaName)
        tvName.text = area.name
        tvName.setOnClickListener { onClickArea.invoke(area) }
    }
}
