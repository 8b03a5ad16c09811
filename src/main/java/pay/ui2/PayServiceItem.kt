/*
 * List row for one PayService, holding its priority and the resource ids for its icon and name.
 */
package pay.ui2

import app.ui.state.ViewState
import com.gartara.domain.entity.pay.PayService

class PayServiceItem(private val priority: Int, private val icon: Int, private val name: Int, private val payType: PayService) : ViewState {
    /**
     * Nothing changes these private fields, so every item reports viewType ITEM and isEnabled
     * false.
     */
    private var itemType = ViewState.ViewType.ITEM
    private var enabled = false

    override val viewType: ViewState.ViewType get() = itemType

    override val isEnabled: Boolean get() = enabled

    fun getIcon() = icon

    fun getName() = name

    fun getPayType() = payType

    fun getPriority() = priority
}
