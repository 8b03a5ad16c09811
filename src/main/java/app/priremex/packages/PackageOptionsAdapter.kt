/*
 * Shows a single-choice list of PackageOption rows through the StateListAdapter item path.
 * itemBinder sets each row's name and currency-formatted amount, and picks the text color, icon
 * tint and background from the option's selected flag. A tap unselects every selectable entry,
 * marks the tapped option, redraws every row and only then reports the option to onSelectPackage.
 */
package app.priremex.packages

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core2.formatNumber
import app.payments.ui.PackageOption
import app.recycler.StateListAdapter
import app.R.color as BillPaymentsColors
import app.R.drawable as Drawables
import app.R.layout as LayoutIds
import app.R.string as Strings
import app.R.id as ViewIds
import com.google.android.material.textview.MaterialTextView

class PackageOptionsAdapter(
    private val onSelectPackage: (PackageOption) -> Unit
) : StateListAdapter<PackageOption>() {

    override val itemLayoutRes: Int
        get() = LayoutIds.packageoptionitem

    override val itemBinder: (itemView: View, option: PackageOption) -> Unit =
        { itemView, option ->
            val packageContainer = itemView.findViewById<ConstraintLayout>(ViewIds.packageContainer)
            val name = itemView.findViewById<MaterialTextView>(ViewIds.packageName)
            val amount = itemView.findViewById<MaterialTextView>(ViewIds.packageAmount)
            val icon = itemView.findViewById<ImageView>(ViewIds.packageIcon)

            name.text = option.name
            amount.text = itemView.context.getString(
                Strings.amountWithCurrency,option.currency, option.amount.formatNumber())

            name.setTextColor(itemView.context.colorFor(option))
            amount.setTextColor(itemView.context.colorFor(option))
            packageContainer.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (option.selected) Drawables.selectedBackground else Drawables.unselectedBackground
                )
            icon.setColorFilter(
                itemView.context.colorFor(option), PorterDuff.Mode.SRC_IN
            )
            packageContainer.setOnClickListener {
                // Unselects every ITEM and SECOND_ITEM entry, not only the previous choice, so the
                // tapped option ends up as the only selected one.
                clearSelection()
                option.selected = true
                // Rebinds every row so the row that lost its selection also goes back to the
                // unselected colors and background.
                notifyDataSetChanged()
                onSelectPackage(option)
            }
        }

    private fun Context.colorFor(optionUI: PackageOption): Int {
        return ContextCompat.getColor(
            this,
            if (optionUI.selected) BillPaymentsColors.selected else BillPaymentsColors.unselected
        )
    }

    /**
     * Casts each selectable entry to PackageOption, so every ITEM or SECOND_ITEM entry in the list
     * must be one, or this throws ClassCastException.
     */
    private fun clearSelection() {
        selectableItems.forEach { (it as PackageOption).selected = false }
    }
}
