/*
 * Lists business requests in a RecyclerView, diffing them with BusinessRequestDiffCallback. Each
 * row's approval-request view is bound according to the one service type the adapter was built
 * with. Ride rows show the pickup and drop-off addresses and the tier vehicle. Send rows show the
 * addresses, item or multi-drop labels and the creation date. Tapping a bound row passes its
 * request to onClick.
 */
package businesstrip2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.helpers.inflateLayout
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.presentation.ui.customview.business_trip.ItemBusinessApprovalRequest

class BusinessRequestAdapter(
    private val tierVehicleMapping: List<NormeDorVehicleMapping>,
    private val serviceTypes: KnownServiceTypes,
    private val onClick: (BusinessRequest) -> Unit
) : ListAdapter<BusinessRequest, RecyclerView.ViewHolder>(BusinessRequestDiffCallback()) {

    class BusinessRequestViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.neo_row_business_request, false)
        return BusinessRequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val request = getItem(position)
        // Binding reads the row's btnRoot child, so the inflated layout must contain a view of
        // this type with that id.
        val itemView = holder.itemView.findViewById<ItemBusinessApprovalRequest>(R.id.btnRoot)

        // Service types other than RIDE and SEND leave the row unbound and without a click
        // listener.
        when (serviceTypes) {
            KnownServiceTypes.RIDE -> {
                with(itemView) {
                    setTitleAndSubtitle(request.pickupLocation.address, request.dropOffLocation.address)
                    bindTierVehicle(request.tierType, tierVehicleMapping)
                    setClickListener { onClick(request) }
                }
            }

            KnownServiceTypes.SEND -> {
                // Exactly one delivery item yields the item-type label and that item's package
                // details, or an empty string if they are absent. Zero or several items yield the
                // multi drop-off labels instead.
                val (firstTitle, secondTitle) = if (request.businessDeliveryItems.size == 1) {
                    val type = itemView.context.getString(R.string.business_trip_item_type)
                    val item = request.businessDeliveryItems.firstOrNull()?.packageDetails.orEmpty()
                    type to item
                } else {
                    itemView.context.getString(R.string.business_trip_multi_drop_off) to itemView.context.getString(R.string.business_trip_drop_offs)
                }

                with(itemView) {
                    setTitleAndSubtitle(request.pickupLocation.address, request.dropOffLocation.address)
                    bindRequestDate(
                        title = firstTitle,
                        subtitle = secondTitle,
                        createdAt = request.createdAt
                    )
                    setClickListener { onClick(request) }
                }
            }

            else -> Unit
        }
    }
}
