/*
 * Supplies the row layout and binder for promo reward entries shown through a placeholder adapter.
 * The binder writes the title, shows the arrow only when the entry has a click listener, and
 * attaches the tap handler.
 */
package promo.rewardlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.helpers.fadeInAndRun
import app.helpers.setInvisible
import app.helpers.show
import app.ui.stateadapter.PlaceholderAdapter
import ui.model.AgentGuideEntry

class PromoRewardItem : PlaceholderAdapter<AgentGuideEntry>() {
    /**
     * Holds the layout resource that itemLayout hands to the adapter.
     */
    private var drawableRes = R.layout.item_promo_reward_list
    private var bindItem: (View, AgentGuideEntry) -> Unit = PromoRewardBinder::bind

    override fun itemLayout(): Int
        = drawableRes

    override fun itemBinder(): (view: View, item: AgentGuideEntry) -> Unit
        = bindItem

    private object PromoRewardBinder {
        fun bind(view: View, item: AgentGuideEntry) {
            view.findViewById<TextView>(R.id.tv_title_promo_item_list).text = item.title
            // An entry without a listener has no action, so its arrow is not shown.
            if (null == item.onClickListener) {
                view.findViewById<ImageView>(R.id.iv_arrow_promo_item_list).setInvisible()
            } else {
                view.findViewById<ImageView>(R.id.iv_arrow_promo_item_list).show()
            }
            // A tap fades the row back in and then runs the click action, only when one is set.
            view.fadeInAndRun { item.onClickListener?.invoke(Unit) }
        }
    }


}
