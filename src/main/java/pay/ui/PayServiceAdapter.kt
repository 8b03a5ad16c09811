package pay.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.helpers.setBackgroundFromRes
import app.helpers.setThrottledClickListener as setDebouncedClick
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.pay.PayService
import pay.ui2.PayServiceItem

/**
 * Each click reports the item's payType to onItemClick, not the PayServiceItem itself, so callers
 * receive only the domain PayService.
 */
class PayServiceAdapter(onItemClick: (PayService) -> Unit) :
    PlaceholderAdapter<PayServiceItem>() {

    override var layoutId: Int = R.layout.item_pay_service
    override var binder: ((View, PayServiceItem) -> Unit) = { v, service ->
        v.apply {
            findViewById<ImageView>(R.id.service_icon).setBackgroundFromRes(service.icon)
            findViewById<AppCompatTextView>(R.id.service_name).text = service.name
            // Click handling is set on the whole card, and each bind replaces the listener so
            // recycled views report the service now bound.
            findViewById<CardView>(R.id.card_service).setDebouncedClick {
                onItemClick(service.payType)
            }
        }
    }
}
