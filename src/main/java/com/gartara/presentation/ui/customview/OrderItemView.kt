/*
 * Renders one order line, with its quantity and name, its total, and for buffets the selected main
 * and extra dish names. It accepts either a Menu or a FoodOrder.FoodItem, and both setUI overloads
 * share the same private setters and cached views.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.food.Menu
import app.helpers.boldWithSeparator
import app.helpers.collectionToString
import app.helpers.formatAmount
import app.helpers.setGone
import app.helpers.show

class OrderItemView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int) = viewCache[id] ?: findViewById<View?>(id)?.also {
        viewCache[id] = it
    }

    init {
        View.inflate(context, R.layout.element_order_item, this)
    }

    /**
     * For a buffet menu, only items with isSelected set are listed, each wrapped in a DishInfo.
     * Because the extras list built here is never null, the extras row is always shown, even when
     * it is empty. A dish hides both lists, and any other Menu type leaves their visibility as it
     * was.
     */
    fun setUI(menu: Menu) {
        setQuantityName(menu.quantity, menu.name)
        setTotalText(menu.currency, menu.totalValue)
        if (menu is Menu.Buffet) {
            setDishLists(
                menu.mainItems.filter { it.isSelected }.map { FoodOrder.DishInfo(it) },
                menu.extraItems.filter { it.isSelected }.map { FoodOrder.DishInfo(it) }
            )
        } else if (menu is Menu.Dish) {
            (findCachedView(R.id.tv_main_dishes) as TextView).setGone()
            (findCachedView(R.id.tv_extra_dishes) as TextView).setGone()
        }
    }

    /**
     * Buffet items already carry their dish lists, and their extras may be null, which hides the
     * extras row.
     */
    fun setUI(item: FoodOrder.FoodItem) {
        setQuantityName(item.quantity, item.dishInfo.name)
        setTotalText(item.currency, item.total)
        if (item is FoodOrder.FoodItem.Buffet) {
            setDishLists(
                item.mainItems,
                item.extraItems
            )
        } else if (item is FoodOrder.FoodItem.Dish) {
            (findCachedView(R.id.tv_main_dishes) as TextView).setGone()
            (findCachedView(R.id.tv_extra_dishes) as TextView).setGone()
        }
    }

    private fun setQuantityName(quantity: Int, name: String) {
        // A quantity of 1 or less gives an empty prefix and no separator, so only the name
        // appears. A quantity of 3 gives the formatted quantity string, passed through
        // boldWithSeparator with a space, followed by the name.
        val type = if (quantity > 1) resources.getString(
            R.string.common_quantity_chooser_description,
            quantity
        ) else ""
        val separator = if (quantity > 1) " " else ""
        (findCachedView(R.id.tv_order_item) as TextView).text =
            type.boldWithSeparator(separator)
                .append(name)

    }

    /**
     * The main row is always shown, and its label is followed by the dish names joined by
     * collectionToString.
     */
    private fun setDishLists(main: List<FoodOrder.DishInfo>, extra: List<FoodOrder.DishInfo>?) {
        (findCachedView(R.id.tv_main_dishes) as TextView).show()
        (findCachedView(R.id.tv_main_dishes) as TextView).text = spacedString(R.string.common_main)
            .append(main.map(FoodOrder.DishInfo::name).collectionToString())
        if (extra != null) {
            (findCachedView(R.id.tv_extra_dishes) as TextView).show()
            (findCachedView(R.id.tv_extra_dishes) as TextView).text =
                spacedString(R.string.common_extra)
                    .append(extra.map(FoodOrder.DishInfo::name).collectionToString())
        } else {
            (findCachedView(R.id.tv_extra_dishes) as TextView).setGone()
        }
    }

    /**
     * Returns the label text passed through boldWithSeparator with a space, ready to have names
     * appended.
     */
    private fun spacedString(key: Int) =
        resources.getString(key).boldWithSeparator(" ")

    /**
     * The currency and the formatted total fill the common_price string.
     */
    private fun setTotalText(currency: String, total: Double) {
        (findCachedView(R.id.tv_order_price) as TextView).text =
            resources.getString(R.string.common_price, currency, total.formatAmount())
    }
}
