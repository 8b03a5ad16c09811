package businesstrip3

import android.view.View

import app.R.id as IdRes
import app.R.color as ResourceIds
import stateadapter.BaseStateAdapter

import businesstrip.BusinessRequestUi

import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.presentation.ui.customview.business_trip.ItemBusinessRequest

internal class BusinessRequestAdapter(
        getTierMapping: () -> List<NormeDorVehicleMapping>?,
        getBusinessRequestType: () -> BusinessRequestFilter?,
        onClick: (BusinessRequestUi) -> Unit,
) : BaseStateAdapter<BusinessRequestUi>() {

    override var isCompact: Boolean = false
    override var titleColor: Int = ResourceIds.titleColor
    override var dividerColor: Int = ResourceIds.dividerColor
    override var subtitleColor: Int = ResourceIds.subtitleColor
    /**
     * Grid span count passed to the base adapter.
     */
    override var spanCount: Int = 7

    /**
     * Rows are bound only once both the tier mapping and the filter are available; until then the
     * view keeps whatever it held.
     */
    override var bindItemAction: (View, BusinessRequestUi) -> Unit = { view, required ->

        val tierMapping = getTierMapping()
        val businessRequest = getBusinessRequestType()

        if (tierMapping != null && businessRequest != null) {
            view.findViewById<ItemBusinessRequest>(IdRes.itemBusinessRequest).bindRequest(
                    businessRequest,
                    required,
                    required.orderType,
                    tierMapping
            )
            view.findViewById<ItemBusinessRequest>(IdRes.itemBusinessRequest).apply {
                // The click listener is set again on every bind, so a recycled view fires for its
                // current item.
                setClickListener {
                    onClick(required)
                }
            }
        }
    }

    fun submitItems(items: List<BusinessRequestUi>) {
        submitList(items)
    }
}
