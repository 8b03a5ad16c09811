/*
 * Renders one food order item as a row: a bold quantity prefix before the dish name and, for
 * buffet items only, bold-labelled lines listing the main and extra dish names. The layout is
 * inflated once in init, and setUI is then the entry point. It fills the name row for every item
 * and calls setMains and setExtras only for the Buffet subtype. Each label is made visible only
 * when its list is non-empty.
 */
package app.ui.order

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R
import app.helpers.appendBoldText
import app.helpers.boldWithSeparator
import app.helpers.collectionToString
import app.helpers.show
import com.gartara.domain.entity.food.FoodOrder
import kotlinx.android.synthetic.main.item_dish.view.*

class DishItemView
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_dish, this)
    }

    private fun setQuantityLabel(quantity: Int, name: String) {
        // With quantity 3 the prefix is the formatted quantity string and the separator is a space
        // before the name. With quantity 1 or less, both are empty, so only the name shows.
        val quantityString = if (quantity > 1) resources.getString(R.string.main_item_quantity, quantity) else ""
        val separator = if (quantity > 1) " " else ""
        dishName.text = quantityString.boldWithSeparator(separator).append(name)
    }

    private fun setExtras(list: List<FoodOrder.DishInfo>) {
        if (list.isNotEmpty()) {
            extrasLabel.show()
            // Names are joined by the collectionToString helper after the bold "extras" heading
            // and a space.
            extrasLabel.text = SpannableStringBuilder().appendBoldText(resources.getString(R.string.extras)).append(" ").append(list.map { it.name }.collectionToString())
        }
    }

    private fun setMains(list: List<FoodOrder.DishInfo>) {
        if (list.isNotEmpty()) {
            dishLabel.show()

            dishLabel.text = SpannableStringBuilder().appendBoldText(resources.getString(R.string.main)).append(" ").append(list.map { it.name }.collectionToString())
        }
    }

    fun setUI(item: FoodOrder.FoodItem) {
        setQuantityLabel(item.quantity, item.dishInfo.name)
        if (item is FoodOrder.FoodItem.Buffet) {
            setMains(item.mainItems)
            val extraItems = item.extraItems
            // A buffet may carry null extras; null and an empty list both leave the extras label
            // as it was.
            if (extraItems != null) {
                setExtras(extraItems)
            }
        }
    }

}
