/*
 * Shows one menu item as a checkbox row with an optional price and reports every check change to a
 * CheckBoxClickListener. The secondary constructor binds the item through setExtra. Taps on the
 * row or the box, and selectCheckBox, all go through dispatchCheck, which writes the box state
 * back into the item before notifying the listener.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.R
import com.gartara.domain.entity.food.MenuItem
import app.helpers.formatAmount
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show

class MenuItemCheckView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int) = viewCache[id] ?: findViewById<View?>(id)?.also {
        viewCache[id] = it
    }

    /**
     * viewCache is declared above this block, so it exists when the inflated children are later
     * looked up.
     */
    init {
        View.inflate(context, R.layout.element_menu_check_list_item, this)
    }

    private var listener: CheckBoxClickListener? = null
    /**
     * This is set only by setExtra, so an instance built with the primary constructor throws if
     * selectCheckBox is called.
     */
    private lateinit var menuItem: MenuItem

    constructor(context: Context, attrs: AttributeSet? = null, menuItem: MenuItem) : this(
        context,
        attrs
    ) {
        setExtra(menuItem)
    }

    /**
     * Does nothing when the box is already checked, so the listener is not notified twice.
     * Otherwise it checks the box and calls dispatchCheck directly so the listener learns of the
     * programmatic selection.
     */
    fun selectCheckBox() {
        if ((findCachedView(R.id.cb_item) as AppCompatCheckBox).isChecked) return
        (findCachedView(R.id.cb_item) as AppCompatCheckBox).isChecked = true
        dispatchCheck(menuItem)
    }

    fun setCheckBoxClicksInterface(clicksInterface: CheckBoxClickListener?) {
        listener = clicksInterface
    }

    private fun setExtra(item: MenuItem) {
        val checkBoxLayout = (findCachedView(R.id.layout_check_box) as LinearLayout)
        this.menuItem = item
        (findCachedView(R.id.cb_item) as AppCompatCheckBox).text = item.name
        (findCachedView(R.id.cb_item) as AppCompatCheckBox).isChecked = item.isSelected
        // An Extra always shows its price. A Main shows it only when the price is present and
        // above zero, so a price of 12.5 is shown while a price of 0 or null hides the price view.
        if (item is MenuItem.Extra) {
            setPriceText(item.currency, item.price)
        } else if (item is MenuItem.Main) {
            item.price?.toDouble()?.let {
                if (it > 0.0) setPriceText(item.currency, it)
                else (findCachedView(R.id.cb_price) as TextView).setGone()
            } ?: (findCachedView(R.id.cb_price) as TextView).setGone()
        }
        // A tap on the row performs a click on the box, which toggles it and runs the box's own
        // handler, so the whole row acts as the checkbox.
        checkBoxLayout.setThrottledClickListener {
            (findCachedView(R.id.cb_item) as AppCompatCheckBox).performClick()
        }
        (findCachedView(R.id.cb_item) as AppCompatCheckBox).setThrottledClickListener {
            dispatchCheck(item)
        }
    }

    private fun setPriceText(currency: String, price: Double) {
        (findCachedView(R.id.cb_price) as TextView).show()
        (findCachedView(R.id.cb_price) as TextView).text =
            resources.getString(R.string.common_price_long, currency, price.formatAmount())
    }

    private fun dispatchCheck(item: MenuItem) {
        // The item's isSelected is overwritten with the box state. Only Extra and Main items are
        // passed on to the listener.
        item.isSelected = (findCachedView(R.id.cb_item) as AppCompatCheckBox).isChecked
        when (item) {
            is MenuItem.Extra -> listener?.onExtraChecked(item)
            is MenuItem.Main -> listener?.onMainChecked(item)
        }
    }
}
