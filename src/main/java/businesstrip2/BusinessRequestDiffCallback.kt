package businesstrip2

import androidx.recyclerview.widget.DiffUtil
import com.gartara.domain.entity.business_trip.BusinessRequest

/**
 * Lets ListAdapter match rows by requestUUID and redraw a matched row only when the two requests
 * differ by equals.
 */
class BusinessRequestDiffCallback : DiffUtil.ItemCallback<BusinessRequest>() {

    override fun areItemsTheSame(oldItem: BusinessRequest, newItem: BusinessRequest): Boolean {
        return oldItem.requestUUID == newItem.requestUUID
    }

    override fun areContentsTheSame(oldItem: BusinessRequest, newItem: BusinessRequest): Boolean {
        return oldItem == newItem
    }
}
