/*
 * Shows the food cart as a list: one layout for simple rows, a grouped layout for buffet rows that
 * lists their selected main and extra items, and a disabled count header on top. When a row's add
 * or remove button is clicked, the adapter builds a copy of the item with the new quantity, passes
 * it to the updateMenuQuantity callback, logs an analytics event and redraws the add button. The
 * owner is expected to report the change back through updateItemQuantity, which drops the row at
 * zero or writes the new quantity into the row the adapter holds. submitMenus fills the list only
 * while it has no content rows.
 */
package food.menucart

import analytics.CompositeAnalyticsProvider
import android.text.SpannableStringBuilder
import android.view.View
import app.R
import app.menu.cart.BuffetCartItem
import app.menu.cart.DishCartItem
import app.menu.cart.MenuCartMapper
import app.menu.cart.MenuCartUI
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem
import com.gartara.domain.entity.merchant.MerchantType
import app.analytics3.FoodEvents
import app.helpers.formatAmount
import app.helpers.appendBoldText
import app.helpers.collectionToString
import app.helpers.loadTintedDrawable
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import kotlinx.android.synthetic.main.item_menu_summary.view.ivAdd
import kotlinx.android.synthetic.main.item_menu_summary.view.ivRemove
import kotlinx.android.synthetic.main.item_menu_summary.view.tvDishName
import kotlinx.android.synthetic.main.item_menu_summary.view.tvLimit
import kotlinx.android.synthetic.main.item_menu_summary.view.tvPrice
import kotlinx.android.synthetic.main.item_menu_summary.view.tvQuantity
import kotlinx.android.synthetic.main.item_menu_summary_grouped.view.tvBuffetName
import kotlinx.android.synthetic.main.item_menu_summary_grouped.view.tvBuffetPrice
import kotlinx.android.synthetic.main.item_menu_summary_grouped.view.tvSelectedExtraItems
import kotlinx.android.synthetic.main.item_menu_summary_grouped.view.tvSelectedMainItems
import kotlinx.android.synthetic.main.item_menu_summary_grouped.view.txtLimit
import kotlinx.android.synthetic.main.item_menu_summary_grouped.view.vDivider
import app.request.model.BuffetSummary
import app.request.model.AnalyticsMerchant
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.SecondItemListAdapter

/**
 * The two callbacks are how the adapter reports to its owner: one gets every accepted quantity
 * change, the other gets the row's limit when a disabled add button is clicked.
 */
class MenuCartAdapter(
    private val updateMenuQuantity: (item: MenuCartUI) -> Unit,
    private val onDisabledAddButtonClick: (limit: Int) -> Unit,
    private val analyticsService: CompositeAnalyticsProvider,
    private val analyticsMerchant: AnalyticsMerchant,
    private val foodAnalyticsEventManager: FoodEvents,
    private val merchantType: MerchantType
) : SecondItemListAdapter<MenuCartUI>() {

    override fun itemLayout(): Int =
        R.layout.item_menu_summary

    /**
     * Any row drawn with this layout must be a BuffetCartItem, because secondItemBinder casts to
     * it and would throw otherwise.
     */
    override fun secondItemLayout(): Int =
        R.layout.item_menu_summary_grouped

    override fun headerLayout(): Int =
        R.layout.item_menu_overview_header

    // The cart's rows come with the cart itself, so no loading placeholders are shown.
    override fun placeholderCount() = 0
    override fun hasHeaderPlaceholder() = false

    /**
     * A null limit is treated as Integer.MAX_VALUE, so a row without a limit keeps its add button
     * enabled. Simple rows get their add listener only from updateAddButton.
     */
    override fun itemBinder(): (View, MenuCartUI) -> Unit = { view, item ->
        if (item.limit != null) {
            view.tvLimit.also { it.show() }.apply {
                text = view.resources.getString(R.string.menu_item_limit, item.limit?.toInt())
            }
        } else view.tvLimit.setGone()

        updateAddButton(item, view, item.limit?.toInt() ?: Integer.MAX_VALUE)
        view.tvQuantity.text = item.quantity.toString()
        view.tvDishName.text = item.name
        view.tvPrice.text =
            view.resources.getString(R.string.price_with_currency, item.currency, item.totalValue.formatAmount())
        view.tvLimit.text = view.resources.getString(R.string.menu_item_limit, item.limit)

        view.ivRemove.setThrottledClickListener(0L) {
            decrementQuantity(item, view)
        }
    }

    override fun secondItemBinder(): (View, MenuCartUI) -> Unit = { view, item ->

        val cartItem = item as BuffetCartItem
        view.vDivider.setGone()

        view.tvBuffetName.text = item.name
        view.tvBuffetPrice.text =
            view.resources.getString(R.string.price_with_currency, item.currency, item.totalValue.formatAmount())
        if (item.limit != null) {
            view.txtLimit.show()
            // A limit of zero shows the unavailable text instead of a count; since the quantity
            // cannot be below zero, updateAddButton also disables the add button.
            if (item.limit!!.toInt() == 0) {
                view.txtLimit.text = view.resources.getString(R.string.menu_item_unavailable)
            } else view.txtLimit.text = view.resources.getString(R.string.menu_item_limit, item.limit?.toInt())
        } else view.txtLimit.setGone()

        updateAddButton(item, view, item.limit?.toInt() ?: Integer.MAX_VALUE)

        // if selected, display it
        val selectedMainItems = cartItem.mainItems.filter { it.isSelected }
        view.tvSelectedMainItems.text = SpannableStringBuilder().appendBoldText(view.resources.getString(R.string.main_items_label)).append(" ")
                .append(selectedMainItems.map { it.name }.collectionToString())

        val selectedExtraItems = cartItem.extraItems.filter { it.isSelected }
        if (selectedExtraItems.isNotEmpty()) {
            view.tvSelectedExtraItems.show()
            view.tvSelectedExtraItems.text =
                SpannableStringBuilder().appendBoldText(view.resources.getString(R.string.extra_items_label)).append(" ")
                    .append(selectedExtraItems.map { it.name }.collectionToString())
        } else view.tvSelectedExtraItems.setGone()

        view.tvQuantity.text = item.quantity.toString()

        view.ivRemove.setThrottledClickListener(0L) {
            decrementQuantity(item, view)
        }

        view.ivAdd.setThrottledClickListener(0L) {
            incrementQuantity(item, view)
        }
    }

    private fun decrementQuantity(
        item: MenuCartUI,
        view: View
    ) {
        // Clicks at zero do nothing. For example, quantity 3 with limit 3 becomes 2, and the add
        // button is enabled again because 2 < 3.
        val limit = item.limit?.toInt() ?: Integer.MAX_VALUE
        if (item.quantity <= 0) return
        val decrementedItem = item.copy(item.quantity - 1) as MenuCartUI
        updateMenuQuantity(decrementedItem)
        trackQuantityDecrease(decrementedItem)
        updateAddButton(decrementedItem, view, limit)
    }

    private fun incrementQuantity(
        item: MenuCartUI,
        view: View
    ) {
        // The copy is built before the check so that the button can be redrawn even when the
        // change is refused. With limit 2, quantity 1 is in 0 until 2 and is accepted as 2, which
        // then disables add. Quantity 2 is refused, but the button is still redrawn as disabled
        // using the copy's quantity of 3.
        val limit = item.limit?.toInt() ?: Integer.MAX_VALUE
        val incrementedItem = item.copy(item.quantity + 1) as MenuCartUI
        if (item.quantity in 0 until limit) {
            updateMenuQuantity(incrementedItem)
            trackQuantityIncrease(incrementedItem)
        }
        updateAddButton(incrementedItem, view, limit)
    }

    private fun removeItem(item: MenuCartUI) {
        // Rows are matched by uniqueListId. The safe cast skips the TextObject header, which is
        // not a MenuCartUI.
        val index = currentItems().indexOfFirst { (it as? MenuCartUI)?.uniqueListId == item.uniqueListId }
        if (index < 0) return
        currentItems().removeAt(index)
        notifyItemRemoved(index)
    }

    private fun updateAddButton(item: MenuCartUI, view: View, limit: Int) {
        // The listener captures the item passed in, which is the updated copy after a change, so
        // the next click starts from the new quantity without a rebind.
        if (item.quantity < limit) {
            view.ivAdd.setImageDrawable(view.loadTintedDrawable(R.drawable.ic_add, drawableCol = null))
            view.ivAdd.setThrottledClickListener {
                incrementQuantity(item, view)
            }
        } else {
            view.ivAdd.setImageDrawable(view.loadTintedDrawable(R.drawable.ic_add_disabled, drawableCol = null))
            view.ivAdd.setThrottledClickListener {
                onDisabledAddButtonClick(limit)
            }
        }
    }

    private fun trackQuantityDecrease(item: MenuCartUI) {
        // Only dish and buffet rows are tracked; other MenuCartUI types log nothing. The buffet
        // branch also requires the row to be a Menu.Buffet, or the cast throws.
        when (item) {
            is DishCartItem -> {
                analyticsService.setUserProperty(foodAnalyticsEventManager.trackCartDishRemoved(analyticsMerchant, item.name, merchantType))
            }
            is BuffetCartItem -> {
                analyticsService.setUserProperty(
                    foodAnalyticsEventManager.trackCartBuffetRemoved(analyticsMerchant, BuffetSummary(item as Menu.Buffet))
                )
            }
        }
    }

    private fun trackQuantityIncrease(item: MenuCartUI) {
        when (item) {
            is DishCartItem -> {
                analyticsService.setUserProperty(foodAnalyticsEventManager.trackCartDishAdded(analyticsMerchant, item.name, merchantType))
            }
            is BuffetCartItem -> {
                analyticsService.setUserProperty(foodAnalyticsEventManager.trackCartBuffetAdded(analyticsMerchant, BuffetSummary(item as Menu.Buffet)))
            }
        }
    }

    /**
     * This changes the held item in place and then refreshes the row found by equality in the
     * current list.
     */
    private fun applyQuantity(item: MenuCartUI, quantity: Int) {
        item.quantity = quantity
        notifyItemChanged(currentItems().indexOf(item))
    }

    fun submitMenus(menuCartItems: List<Menu>) {
        // Once content rows exist, later calls are ignored, so further changes must go through
        // updateItemQuantity.
        if (contentItems().isNotEmpty()) return
        val transformedItems = menuCartItems.map { MenuCartMapper().toCartUI(it) }.toMutableList<ViewState>()

        if (transformedItems.isNotEmpty()) {
            // The header is inserted only when there are items and resources are available. For
            // example, three menus give a plural string for 3, placed at index 0, for four rows in
            // total. It is disabled so that it is not treated like a cart row.
            resources()?.getQuantityString(R.plurals.cart_items_count, transformedItems.size)?.let {
                transformedItems.add(
                    0,
                    TextObject(it).apply { isEnabled = false }
                )
            }
        }
        setItems(transformedItems)
    }

    fun updateItemQuantity(item: MenuCartUI) {
        // A quantity of zero or less removes the row. Any other value updates the adapter's own
        // matching instance rather than storing the object passed in, and nothing happens if no
        // row matches.
        val currentMenuItem = contentItems().firstOrNull { it == item } as MenuCartUI?

        if (item.quantity <= 0) {
            removeItem(item)
        } else {
            currentMenuItem?.let { applyQuantity(it, item.quantity) }
        }
    }
}
