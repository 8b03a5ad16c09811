/*
 * Supplies the merchant-specific resources for the partner list and binds one merchant row. The
 * row gets a background colour by position, an image loaded from its URL with a placeholder, the
 * name, the area, and a formatted till number.
 */
package partner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.R.string as StringRes
import app.helpers.bindUrl
import app.helpers.setGone

class MerchantItemStyle(
    override val item: Int = ResourceIds.merchantItem,
    override val placeHolder: Int = ResourceIds.merchantItemPlaceholder,
    override val emptyGeo: Int = ResourceIds.merchantEmptyGeo,
    override val emptyText: Int = ResourceIds.merchantEmptyText,
    override val genericErrorDescription: Int = StringRes.merchantGenericErrorDescription,
    override val filterHint: Int = StringRes.merchantFilterHint,
    override val searchMethod: SearchMethod
) : PartnerItemStyle() {

    override fun bindView(view: View, partnerUi: PartnerUI, position: Int) {
        // Uses the same shift as the agent style: in nearby mode position 0 becomes index 1 and
        // takes the odd-row colour.
        val index = if (searchMethod == SearchMethod.NEARBY) position + 1 else position
        val colorInt = resolveColor(view.context, index)
        view.findViewById<ConstraintLayout>(IdRes.partnerItemContainer)
            .setBackgroundColor(colorInt)

        // A null imageUrl is turned into an empty string before it reaches bindUrl.
        view.findViewById<ImageView>(IdRes.merchantImage).bindUrl(
            partnerUi.imageUrl.orEmpty(),
            placeholderRes = DrawableIds.partnerImagePlaceholder
        )

        view.findViewById<TextView>(IdRes.merchantNameText).text = partnerUi.name
        // A null address or area sets the text to null, which clears the previous row's area.
        view.findViewById<TextView>(IdRes.merchantAreaText).text = partnerUi.address?.area

        // The till view is hidden when there is no till and shown again otherwise, since rows
        // are reused.
        if (partnerUi.till.isNullOrEmpty()) {
            view.findViewById<TextView>(IdRes.merchantTillText).setGone()
        } else {
            view.findViewById<TextView>(IdRes.merchantTillText).visibility = View.VISIBLE
            // tillNumberFormat receives the raw till string as its only format argument.
            view.findViewById<TextView>(IdRes.merchantTillText)
                .text = view.context.getString(StringRes.tillNumberFormat, partnerUi.till)
        }
    }
}
