/*
 * Binds payment card rows in a placeholder adapter. Each row shows the masked number and a logo
 * loaded with a placeholder. It also shows a status icon and tint that depend on whether the card
 * is the default. Clicking a row passes its card to the listener.
 */
package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import app.R.color as ColorRes
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.payment.DpoCardPaymentMethod
import app.ui.stateadapter.PlaceholderAdapter
import chat.loadImageWithPlaceholder

class ItemViewBinder(
    val listener: (DpoCardPaymentMethod) -> Unit
) : PlaceholderAdapter<DpoCardPaymentMethod>() {

    override fun itemLayout(): Int = ResourceIds.itemPaymentMethod
    /**
     * Every call replaces the click listener and sets the title, status and image, so a view bound
     * earlier to another card keeps none of that card's values.
     */
    override fun itemBinder(): (viewItem: View, item: DpoCardPaymentMethod) -> Unit = { view, item ->
        view.setOnClickListener { listener(item) }
        bindTitle(view,item)
        bindStatus(view,item,view)
        bindImage(item,view)
    }

    private fun bindImage(item: DpoCardPaymentMethod, view: View) {
        loadImageWithPlaceholder(
            view.findViewById<ImageView>(IdRes.paymentMethodLogo), item.getLogoUrl(), DrawableIds.cardPlaceholder
        )
    }

    private fun bindStatus(view: View, item: DpoCardPaymentMethod, view1: View) {
        // Icon and tint are chosen from the same isDefault check: a default card gets defaultIcon
        // with defaultTint, and any other card gets nonDefaultIcon with nonDefaultTint.
        val iconRes = if (item.isDefault()) DrawableIds.defaultIcon else DrawableIds.nonDefaultIcon
        val color = if (item.isDefault()) ColorRes.defaultTint else ColorRes.nonDefaultTint
        view.findViewById<ImageView>(IdRes.paymentMethodStatus).apply {
            setImageResource(iconRes)
            // getColor turns the color resource id into a color int through the view's context,
            // which setColorFilter needs.
            setColorFilter(getColor(view1.context, color))

        }
    }

    private fun bindTitle(view: View, item: DpoCardPaymentMethod) {
        view.findViewById<TextView>(IdRes.paymentMethodTitle).text = item.getMaskedNumber()

    }
}
