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
        // Nearby lists shift the index by one, so their first row takes the other stripe colour
        // from filtered lists.
        val index = if (searchMethod == SearchMethod.NEARBY) position + 1 else position
        val colorInt = resolveColor(view.context, index)
        view.findViewById<ConstraintLayout>(IdRes.partnerItemContainer).setBackgroundColor(colorInt)

        if (partnerUi.till.isNullOrEmpty()) {
            // With no till, the area and its first letter are shown only if the area is present;
            // otherwise both views keep their old text.
            partnerUi.address?.area?.let { area ->
                view.findViewById<TextView>(IdRes.agentAreaText).text = area
                // area[0] throws if the area is an empty string.
                view.findViewById<TextView>(IdRes.agentInitialText).text = area[0].toString()
            }
        } else {
            // A null area turns into the text "null" here, so the initial becomes 'n'.
            val text = "${partnerUi.address?.area} • ${partnerUi.till}"
            view.findViewById<TextView>(IdRes.agentAreaText).text = text
            view.findViewById<TextView>(IdRes.agentInitialText).text = text[0].toString()
        }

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
