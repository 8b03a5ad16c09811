/*
 * Shows withdraw menu items through PlaceholderAdapter using the item_withdraw_option layout.
 * Per-row binding is delegated to Binder, which fills the icon, name and attention marker and
 * forwards a tapped row's option to onItemClick.
 */
package app.withdraw

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.R
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.show
import app.ui.stateadapter.PlaceholderAdapter
import app.withdraw2.WithdrawMenuItem
import com.gartara.domain.entity.withdraw.WithdrawOption

class WithdrawOptionAdapter (private val onItemClick: (WithdrawOption) -> Unit):
    PlaceholderAdapter<WithdrawMenuItem>() {
    override fun itemLayout(): Int = R.layout.item_withdraw_option
    override fun itemBinder(): (View, WithdrawMenuItem) -> Unit = Binder(onItemClick)

    class Binder(private val onItemClick: (WithdrawOption) -> Unit) : (View, WithdrawMenuItem) -> Unit {

        // The attention icon is set to shown or gone on every bind, so its visibility always
        // follows the current payload. The card's throttled click listener reports payload.option,
        // not the whole menu item.
        override fun invoke(itemView: View, payload: WithdrawMenuItem) {
            itemView.findViewById<ImageView>(R.id.iv_icon).setBackgroundResource(payload.icon)
            itemView.findViewById<AppCompatTextView>(R.id.tv_name).setText(payload.name)

            if (payload.needsAttention) {
                itemView.findViewById<ImageView>(R.id.iv_attention).show()
            } else {
                itemView.findViewById<ImageView>(R.id.iv_attention).setGone()
            }
            itemView.findViewById<CardView>(R.id.card_option).setThrottledClickListener {
                onItemClick.invoke(payload.option)
            }
        }
    }
}
