package app.partner

import android.view.View
import android.widget.Button
import app.R
import app.helpers.fadeOut
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.StateAdapter
import items.BaseItemViewHolder
import partner.MerchantItemStyle
import partner.PartnerItemStyle
import partner.PartnerUI as PartnerUi
import partner.SearchMethod

/**
 * Adapter for the partner list
 * @param onItemClickCallback The callback to perform on clicks
 * @param onRefreshClicked The callback to perform when the nearby location refresh button is clicked
 * @param searchPartnerUI The partner search UI
 */
class PartnerSearchAdapter(
    onItemClickCallback: (PartnerUi) -> Unit,
    private val onRefreshClicked: () -> Unit,
    private val searchPartnerUI: PartnerItemStyle
) : StateAdapter<PartnerUi>() {

    /**
     * Rebinds the clicked row with its current position before fading it out, and only reports the
     * click once the fade ends.
     */
    private val onItemClick: (View, PartnerUi) -> Unit = { view: View, partner: PartnerUi ->
        searchPartnerUI.bindView(view, partner, getCurrentItems().indexOf(partner))
        view.fadeOut(action = {
            onItemClickCallback(partner)
        })
    }

    override val createClickListener = onItemClick

    override val pageSize: Int
        get() = 10

    override fun onBindViewHolder(holder: BaseItemViewHolder<PartnerUi>, position: Int) {
        // In nearby mode the empty state shows a refresh button instead of a normal bound item.
        if (getItemViewType(position) == ViewState.ViewType.EMPTY.ordinal && searchPartnerUI.searchMethod == SearchMethod.NEARBY) {
            holder.itemView.findViewById<Button>(R.id.updateLocation).fadeOut(action = {
                onRefreshClicked()
            })
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override var isNearby = searchPartnerUI.searchMethod == SearchMethod.NEARBY

    override var radius = searchPartnerUI.emptyStateRes

    override var headerRes = R.layout.loy3

    override var nearbyRes = R.layout.loy4

    override val emptyStateRes: Int
        get() = searchPartnerUI.itemLayout

    override var limit = searchPartnerUI.placeHolderLayout

    fun submitPartners(list: List<PartnerUi>) {
        val mList = list.toMutableList()

        // A header is inserted only for the first non-empty nearby submission, so later pages do
        // not repeat it.
        if (isNearby && list.isNotEmpty() && getSubmittedItems().isEmpty()) {
            val header = if (searchPartnerUI is MerchantItemStyle) {
                R.string.nby_merchants
            } else {
                R.string.nby_voucherr
            }

            // With no resources available the list is submitted without a header.
            getResources()?.getString(header)?.let { value ->
                mList.add(0, TextObject(value, ViewState.ViewType.HEADER))
            }
        }

        submitItems(mList)
    }
}
