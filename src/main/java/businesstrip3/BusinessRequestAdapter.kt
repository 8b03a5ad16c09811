/*
 * Binds business-request rows for a StateAdapter list. On each bind it reads the current tier
 * mapping and filter through the two supplier lambdas, and only when both are non-null it fills
 * the row's ItemBusinessRequest and wires its click to onClick.
 */
package businesstrip3

import android.view.View

import app.R.id as IdRes
import app.R.color as ResourceIds
import app.ui.stateadapter.StateAdapter

import businesstrip.BusinessRequestUi

import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.presentation.ui.customview.business_trip.ItemBusinessRequest

class BusinessRequestAdapter(
        getTierMapping: () -> List<NormeDorVehicleMapping>?,
        getBusinessRequestType: () -> BusinessRequestFilter?,
        onClick: (BusinessRequestUi) -> Unit,
) : StateAdapter<BusinessRequestUi>() {

    var isCompact: Boolean = false
    var titleColor: Int = ResourceIds.titleColor
    var dividerColor: Int = ResourceIds.dividerColor
    var subtitleColor: Int = ResourceIds.subtitleColor
    /**
     * Returned as placeholderCount, so it sets how many placeholder rows show; the default is 7.
     */
    var spanCount: Int = 7

    override fun itemLayout() = app.R.layout.row_business_request
    override fun itemBinder() = bindItemAction
    override fun placeholderCount() = spanCount
    override fun hasHeaderPlaceholder() = isCompact

    /**
     * Both suppliers are called on every bind. If either returns null, nothing is set, so a
     * recycled view keeps whatever it showed before.
     */
    var bindItemAction: (View, BusinessRequestUi) -> Unit = { view, required ->

        val tierMapping = getTierMapping()
        val businessRequest = getBusinessRequestType()

        if (tierMapping != null && businessRequest != null) {
            view.findViewById<ItemBusinessRequest>(IdRes.itemBusinessRequest).bindRequest(
                    businessRequest,
                    required,
                    required.orderType,
                    tierMapping
            )
            // The listener captures this bind's item, so a recycled row calls onClick with its
            // latest item.
            view.findViewById<ItemBusinessRequest>(IdRes.itemBusinessRequest).apply {
                setClickListener {
                    onClick(required)
                }
            }
        }
    }

    fun submitItems(items: List<BusinessRequestUi>) {
        setItems(items)
    }
}
