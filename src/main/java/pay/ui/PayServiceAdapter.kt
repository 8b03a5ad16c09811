/*
 * Binds each PayServiceItem into an item_pay_service row: the item supplies the icon background,
 * the name text and the PayService sent to onItemClick on a tap. PlaceholderAdapter uses
 * itemLayout and itemBinder to build and fill the rows.
 */
package pay.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.helpers.setThrottledClickListener
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.pay.PayService
import pay.ui2.PayServiceItem

class PayServiceAdapter(private val onItemClick: (PayService) -> Unit) :
    PlaceholderAdapter<PayServiceItem>() {

    override fun itemLayout(): Int = R.layout.item_pay_service
    override fun itemBinder(): ((View, PayServiceItem) -> Unit) = { v, service ->
        v.apply {
            findViewById<ImageView>(R.id.service_icon).setBackgroundResource(service.getIcon())
            findViewById<AppCompatTextView>(R.id.service_name).setText(service.getName())
            // The click reports service.getPayType(), not the row item, and goes through the
            // throttled listener.
            findViewById<CardView>(R.id.card_service).setThrottledClickListener {
                onItemClick(service.getPayType())
            }
        }
    }
}
