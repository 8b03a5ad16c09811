/*
 * Supplies the agent-specific layout, placeholder, empty-state and text resources for the partner
 * list, and binds one agent row. Row colour comes from the shared alternating scheme. Area and
 * till are combined into one line, whose first character is shown as an initial.
 */
package partner

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.R.string as StringRes

class AgentItemStyle(
    override val item: Int = ResourceIds.agentItem,
    override val placeHolder: Int = ResourceIds.agentItemPlaceholder,
    override val emptyGeo: Int = ResourceIds.agentEmptyGeo,
    override val emptyText: Int = ResourceIds.agentEmptyText,
    override val genericErrorDescription: Int = StringRes.agentGenericErrorDescription,
    override val filterHint: Int = StringRes.agentFilterHint,
    override val searchMethod: SearchMethod
) : PartnerItemStyle() {

    override fun bindView(view: View, partnerUi: PartnerUI, position: Int) {
        // In nearby mode the index shifts by one, so position 0 becomes index 1 and takes the
        // odd-row colour. In text-filter mode position 0 keeps the even-row colour.
        val index = if (searchMethod == SearchMethod.NEARBY) position + 1 else position
        val colorInt = resolveColor(view.context, index)
        view.findViewById<ConstraintLayout>(IdRes.partnerItemContainer).setBackgroundColor(colorInt)

        if (partnerUi.till.isNullOrEmpty()) {
            // With no till, the area and its first letter are shown; both are cleared if the area is missing.
            val area = partnerUi.address?.area.orEmpty()
            view.findViewById<TextView>(IdRes.agentAreaText).text = area
            view.findViewById<TextView>(IdRes.agentInitialText).text = area.take(1)
        } else {
            // A missing area leaves only the till.
            val area = partnerUi.address?.area
            val text = if (area.isNullOrEmpty()) partnerUi.till.orEmpty() else "$area • ${partnerUi.till}"
            view.findViewById<TextView>(IdRes.agentAreaText).text = text
            // text is never empty in this branch because till is non-empty, so text[0] cannot
            // throw.
            view.findViewById<TextView>(IdRes.agentInitialText).text = text[0].toString()
        }

        // When line2 is null or empty, only line1 is shown, and a null line1 clears the text.
        // Otherwise both lines are formatted with addressLinesFormat.
        view.findViewById<TextView>(IdRes.agentAddressText).text =
            if (partnerUi.address?.line2.isNullOrEmpty()) {
                partnerUi.address?.line1
            } else {
                view.context.getString(
                    StringRes.addressLinesFormat,
                    partnerUi.address?.line1,
                    partnerUi.address?.line2
                )
            }
    }
}
