/*
 * Lists a food order's items under a title set through setLabel, creating one DishItemView per
 * FoodItem and appending it to the foodOrders container.
 */
package app.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R
import com.gartara.domain.entity.order.Order
import kotlinx.android.synthetic.main.item_food_info.view.*

class FoodOrderView
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_food_info, this)
    }

    fun setLabel(s: String) {
        infoTitle.text = s
    }

    // Rows are appended in the order of foodItems, each built with this view's context. Nothing is
    // removed first.
    fun setUI(food: Order.Food){
        val orders = food.foodOrder.foodItems
        orders.forEach {
            val dishItemView = DishItemView(context)
            dishItemView.setUI(it)
            foodOrders.addView(dishItemView)
        }
    }
}
