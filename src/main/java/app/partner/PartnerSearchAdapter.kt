/*
 * Feeds partner rows to a StateAdapter and takes layouts, row binding and the empty state from the
 * given PartnerItemStyle. Each bound row rebinds itself when tapped, fades out, and only then
 * reports the partner to the click callback. When the style searches nearby, the empty state's
 * update-location button calls onRefreshClicked after its own fade. A nearby search also enables a
 * header placeholder, and submitPartners can put a text header in front of the list.
 */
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
import partner.PartnerUI
import partner.SearchMethod

/**
 * Adapter for the partner list
 * @param onItemClickCallback The callback to perform on clicks
 * @param onRefreshClicked The callback to perform when the nearby location refresh button is clicked
 * @param searchPartnerUI The partner search UI
 */
class PartnerSearchAdapter(
    onItemClickCallback: (PartnerUI) -> Unit,
    private val onRefreshClicked: () -> Unit,
    private val searchPartnerUI: PartnerItemStyle
) : StateAdapter<PartnerUI>() {

    /**
     * The row is bound again with its current index before fading, and the callback runs only once
     * the fade animation has finished.
     */
    private val onItemClick: (View, PartnerUI) -> Unit = { view: View, partner: PartnerUI ->
        searchPartnerUI.bindView(view, partner, getCurrentItems().indexOf(partner))
        view.fadeOut(afterAnimation = {
            onItemClickCallback(partner)
        })
    }

    /** Binds the row and hands a tap on it to onItemClick (the first commit's createClickListener). */
    override fun itemBinder(): (View, PartnerUI) -> Unit = { view: View, partner: PartnerUI ->
        searchPartnerUI.bindView(view, partner, getCurrentItems().indexOf(partner))
        view.setOnClickListener { onItemClick(view, partner) }
    }

    override fun placeholderCount(): Int = 10

    override fun onBindViewHolder(holder: BaseItemViewHolder<in PartnerUI>, position: Int) {
        // Only the nearby empty state gets its refresh button wired. Every other row, including
        // empty states of other search methods, goes through the normal binding.
        if (getItemViewType(position) == ViewState.ViewType.EMPTY.ordinal && searchPartnerUI.searchMethod == SearchMethod.NEARBY) {
            holder.itemView.findViewById<Button>(R.id.updateLocation).setOnClickListener { button ->
                button.fadeOut(afterAnimation = {
                    onRefreshClicked()
                })
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Computed once from the style at construction. Because it is a var, changing it switches both
     * the header placeholder and header insertion.
     */
    var isNearby = searchPartnerUI.searchMethod == SearchMethod.NEARBY

    override fun hasHeaderPlaceholder() = isNearby

    override fun emptyLayout() = searchPartnerUI.emptyStateRes

    override fun headerLayout() = R.layout.loy3

    override fun header2Layout() = R.layout.loy4

    override fun itemLayout(): Int = searchPartnerUI.item

    override fun itemPlaceholderLayout() = searchPartnerUI.placeHolder

    fun submitPartners(list: List<PartnerUI>) {
        val mList = list.toMutableList<ViewState>()

        // The header is inserted only when the new list is non-empty and contentItems() is empty.
        // An empty list never gets a header.
        if (isNearby && list.isNotEmpty() && contentItems().isEmpty()) {
            // The header text depends on the style: MerchantItemStyle uses nby_merchants, any
            // other style nby_voucherr.
            val header = if (searchPartnerUI is MerchantItemStyle) {
                R.string.nby_merchants
            } else {
                R.string.nby_voucherr
            }

            // If resources() returns null, the list is submitted without a header.
            resources()?.getString(header)?.let { value ->
                mList.add(0, TextObject(value, ViewState.ViewType.HEADER))
            }
        }

        setItems(mList)
    }
}
