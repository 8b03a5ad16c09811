/*
 * Shows a food merchant's menu as a list of category headers, dish rows and buffet rows, each with
 * an add button or a quantity stepper. Taps never change the stored list. Add, increment and
 * decrement pass a copy with the new quantity to updateQuantityCallback and send an analytics
 * event. The list changes only when the owner calls onDishChanged, which updates, inserts or
 * removes the matching row and then reports through onMenuUpdatedCallback whether any row still
 * has a quantity. setMenuItemsWithHeaders should run first, because onDishChanged throws for a
 * dish it cannot find in the current list.
 */
package app.food3

import analytics.CompositeAnalyticsProvider
import app.analytics3.FoodEvents
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.R.string as StringRes
import app.helpers.formatAmount
import app.helpers.appendBoldText
import app.helpers.collectionToString
import app.helpers.loadImage
import app.helpers.ShapeCorners
import app.helpers.disableView
import app.helpers.enableView
import app.helpers.fadeInAlpha
import app.helpers.fadeOutAlpha
import app.helpers.loadTintedDrawable
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.menu.BuffetMenuUI
import app.menu.DishMenuUI
import app.menu.MenuUI
import app.request.model.BuffetSummary
import app.request.model.AnalyticsMerchant
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.SecondItemListAdapter
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.MerchantType
import java.io.IOException

/**
 * Passed as the throttle delay only to the decrement buttons; the add and increment listeners use
 * the helper's default delay.
 */
private const val DISABLED_ADD_CLICK_DELAY = 0L

/**
 * onDisabledAddClickCallback receives the limit that was reached, and navigateToBuffetCallback
 * receives the buffet whose add button was tapped.
 */
class MenuAdapter(
    private val updateQuantityCallback: (MenuUI) -> Unit,
    private val navigateToBuffetCallback: (BuffetMenuUI) -> Unit,
    private val onMenuUpdatedCallback: (Boolean) -> Unit,
    private val onDisabledAddClickCallback: (Int) -> Unit,
    private val analyticsService: CompositeAnalyticsProvider,
    private val merchantAnalytics: AnalyticsMerchant,
    private val foodAnalyticsManager: FoodEvents,
    private val merchantType: MerchantType
) : SecondItemListAdapter<MenuUI>() {

    override fun itemLayout() = ResourceIds.menuDishItem
    override fun secondItemLayout() = ResourceIds.menuBuffetItem
    override fun headerLayout() = ResourceIds.menuSectionHeader

    // While the menu loads, four dish placeholders show under a header placeholder.
    override fun placeholderCount() = 4
    override fun hasHeaderPlaceholder() = true

    /**
     * Order matters: the quantity-state step runs before the limit step, so a null limit hides the
     * limit text even though showAddButtonState has just faded it in.
     */
    override fun itemBinder(): (View, MenuUI) -> Unit = { view, item ->
        if (item.quantity == 0) showAddButtonState(view) else {
            hideQuantityControls(view)
            view.findViewById<TextView>(IdRes.quantityText).text = item.quantity.toString()
        }
        val maxPurchasableDishes = item.limit?.toInt() ?: Int.MAX_VALUE
        item.limit?.let { limit ->
            if (limit.toInt() == 0) {
                // A limit of 0 disables the add button and shows the limit-reached text instead of
                // a count.
                view.findViewById<AppCompatButton>(IdRes.addButton).disableView()
                val limitText = view.resources.getString(StringRes.limitReached)
                view.findViewById<TextView>(IdRes.limitText).text = limitText
            } else {
                view.findViewById<AppCompatButton>(IdRes.addButton).enableView()
                val limitText = view.resources.getString(StringRes.limitLeft, limit.toInt())
                view.findViewById<TextView>(IdRes.limitText).text = limitText
                // Holds the same text as limitText; hideQuantityControls shows this view and hides
                // limitText, so the count stays visible in the stepper state.
                val limitCountText = view.resources.getString(StringRes.limitLeft, limit.toInt())
                view.findViewById<TextView>(IdRes.limitCountText).text = limitCountText
            }
        } ?: run { view.findViewById<TextView>(IdRes.limitText).setGone() }
        updateQuantityIcon(item, view, maxPurchasableDishes)
        val transformParam = when (merchantType) {
            // The placeholder image depends on the merchant type this adapter was built with, not
            // on the item.
            MerchantType.RESTAURANT -> DrawableIds.restaurantPlaceholder
            MerchantType.SHOP -> DrawableIds.shopPlaceholder
        }
        val photoImageView = view.findViewById<ImageView>(IdRes.photoImage)
        photoImageView.loadImage(
            url = item.photo,
            placeholder = transformParam,
            cornerRadius = 6,
            corners = listOf(ShapeCorners.Corner.TOP_LEFT, ShapeCorners.Corner.TOP_RIGHT)
        )
        view.findViewById<TextView>(IdRes.nameText).text = item.name
        view.findViewById<TextView>(IdRes.priceText).text =
            view.resources.getString(StringRes.priceFormat, item.currency, item.price.formatAmount())
        view.findViewById<AppCompatButton>(IdRes.addButton).setThrottledClickListener {
            // Only a dish adds one in place; a buffet's add button opens the buffet through
            // navigateToBuffetCallback.
            if (item is DishMenuUI) incrementQuantity(item, view)
            else if (item is BuffetMenuUI) navigateToBuffetCallback.invoke(item)
        }
        view.findViewById<ImageView>(IdRes.decrementButton).setThrottledClickListener(DISABLED_ADD_CLICK_DELAY) {
            decrementQuantity(item, view)
        }
    }

    /**
     * Casts every item to BuffetMenuUI, so any other MenuUI bound as a second item throws
     * ClassCastException.
     */
    override fun secondItemBinder(): (View, MenuUI) -> Unit = { view: View, item: MenuUI ->
        val buffetItem = item as BuffetMenuUI
        view.findViewById<TextView>(IdRes.buffetNameText).text = item.name
        view.findViewById<TextView>(IdRes.buffetPriceText).text =
            view.resources.getString(StringRes.priceFormat, item.currency, item.totalValue.formatAmount())
        item.limit?.let { limit ->
            if (limit.toInt() == 0) {
                val limitText = view.resources.getString(StringRes.limitReached)
                view.findViewById<TextView>(IdRes.buffetLimitText).text = limitText
            } else {
                val limitText = view.resources.getString(StringRes.limitLeft, limit.toInt())
                view.findViewById<TextView>(IdRes.buffetLimitText).text = limitText
            }
        } ?: run {
            // A null limit hides the buffet limit line, and the stepper is then never disabled
            // because the maximum becomes Int.MAX_VALUE.
            view.findViewById<TextView>(IdRes.buffetLimitText).setGone()
        }
        val maxPossibleBuffets = item.limit?.toInt() ?: Int.MAX_VALUE
        updateQuantityIcon(item, view, maxPossibleBuffets)
        buffetItem.mainItems.filter { it.isSelected }.let { selectedItems ->
            val mainItemsTextView = view.findViewById<TextView>(IdRes.mainItemsText)
            // Builds a bold label and a space, followed by the names of only the selected main
            // items joined by collectionToString.
            val mainItemsText = SpannableStringBuilder().appendBoldText(view.resources.getString(StringRes.mainItemsLabel)).append(" ")
            mainItemsTextView.text = mainItemsText.append(selectedItems.map { it.name }.collectionToString())

            val selectedExtras = buffetItem.extraItems.filter { it.isSelected }
            // The extras line appears only when at least one extra is selected; otherwise it is
            // removed from the layout.
            if (selectedExtras.isNotEmpty()) {
                view.findViewById<TextView>(IdRes.extraItemsText).show()
                val extraItemsTextView = view.findViewById<TextView>(IdRes.extraItemsText)
                val extraItemsText = SpannableStringBuilder().appendBoldText(view.resources.getString(StringRes.extraItemsLabel)).append(" ")
                extraItemsTextView.text = extraItemsText.append(selectedExtras.map { it.name }.collectionToString())
            } else view.findViewById<TextView>(IdRes.extraItemsText).setGone()
        }
        view.findViewById<TextView>(IdRes.quantityText).text = item.quantity.toString()
        view.findViewById<ImageView>(IdRes.decrementButton).setThrottledClickListener(DISABLED_ADD_CLICK_DELAY) {
            decrementQuantity(item, view)
        }
    }

    /**
     * Adds a disabled header each time the category id changes from the previous item. For
     * categories A, A, B, A the list becomes header A, item, item, header B, item, header A, item,
     * so input should be grouped by category.
     */
    fun setMenuItemsWithHeaders(items: List<MenuUI>) {
        val itemsWithHeaders = mutableListOf<ViewState>()
        var previousCategoryId: String? = null
        items.forEach { item ->
            if (item.category.id != previousCategoryId) itemsWithHeaders.add(TextObject(item.category.name).apply { isEnabled = false })
            previousCategoryId = item.category.id
            itemsWithHeaders.add(item)
        }
        setItems(itemsWithHeaders)
    }

    @Throws(IOException::class)
    fun onDishChanged(item: MenuUI) {
        // The instance found in the list, not the argument, is the one whose quantity is changed.
        val menuItem = currentItems().find { it == item } as MenuUI?
        if (menuItem != null) {
            // A buffet that drops below 1 loses its row, while a dish keeps its row with the new
            // quantity, including 0.
            when (menuItem) {
                is DishMenuUI -> updateItemQuantity(menuItem, item.quantity)
                is BuffetMenuUI -> if (item.quantity >= 1) updateItemQuantity(menuItem, item.quantity)
                else removeBuffetItem(item as BuffetMenuUI)
            }
        } else when (item) {
            is DishMenuUI -> throw IOException("Not existing Dish")
            is BuffetMenuUI -> insertBuffetItem(item)
        }
        // Runs after every handled change, but not after the exception thrown for an unknown dish.
        onMenuUpdatedCallback(hasAnyQuantity())
    }

    /**
     * Matches only header entries, ignoring case, and returns -1 when no header has that text.
     */
    fun findTabPosition(tabText: String): Int =
        currentItems().indexOfFirst { it is TextObject && it.text.equals(tabText, ignoreCase = true) }

    // Places the buffet right after the last entry with the same menu id
    private fun insertBuffetItem(buffetMenuUI: BuffetMenuUI) {
        // When no entry has the same id, indexOfLast gives -1, so the buffet is inserted at
        // position 0.
        val index = currentItems().indexOfLast { it is MenuUI && it.id == buffetMenuUI.id } + 1
        currentItems().add(index, buffetMenuUI)
        notifyItemInserted(index)
    }

    private fun removeBuffetItem(buffetMenuUI: BuffetMenuUI) {
        // Matches by uniqueListId, so it can tell apart several rows that share one buffet id. It
        // expects a match; with none the index is -1 and removeAt throws.
        val index = currentItems().indexOfFirst { (it as? BuffetMenuUI)?.uniqueListId == buffetMenuUI.uniqueListId }
        currentItems().removeAt(index)
        notifyItemRemoved(index)
    }

    private fun updateItemQuantity(item: MenuUI, quantity: Int) {
        // Sets the quantity on the list's own instance, then redraws the row at the position
        // indexOf reports for it.
        item.quantity = quantity
        notifyItemChanged(currentItems().indexOf(item))
    }

    private fun updateQuantityIcon(item: MenuUI, view: View, maxPurchasableDishes: Int) {
        // With a limit of 3, a quantity of 2 keeps the enabled icon and increments; a quantity of
        // 3 shows the disabled icon, and a tap calls onDisabledAddClickCallback(3).
        if (item.quantity < maxPurchasableDishes) {
            view.findViewById<ImageView>(IdRes.incrementButton).setImageDrawable(view.loadTintedDrawable(DrawableIds.addEnabledIcon, null))
            view.findViewById<ImageView>(IdRes.incrementButton).setThrottledClickListener { incrementQuantity(item, view) }
        } else {
            view.findViewById<ImageView>(IdRes.incrementButton).setImageDrawable(view.loadTintedDrawable(DrawableIds.addDisabledIcon, null))
            view.findViewById<ImageView>(IdRes.incrementButton).setThrottledClickListener { onDisabledAddClickCallback(maxPurchasableDishes) }
        }
    }

    /**
     * Switches the row to the stepper state. It fades in the quantity controls and count, and
     * makes the add button invisible while keeping its space.
     */
    private fun hideQuantityControls(view: View) {
        view.findViewById<View>(IdRes.quantityControls).fadeInAlpha()
        view.findViewById<AppCompatButton>(IdRes.addButton).setInvisible()
        view.findViewById<View>(IdRes.decrementButton).fadeInAlpha()
        view.findViewById<View>(IdRes.incrementButton).fadeInAlpha()
        view.findViewById<View>(IdRes.quantityText).fadeInAlpha()
        view.findViewById<TextView>(IdRes.limitText).setGone()
        view.findViewById<View>(IdRes.limitCountText).fadeInAlpha()
    }

    /**
     * Returns the row to the add-button state: the stepper parts are removed from the layout, and
     * the add button and limit text fade in.
     */
    private fun showAddButtonState(view: View) {
        view.findViewById<View>(IdRes.quantityControls).fadeOutAlpha()
        view.findViewById<View>(IdRes.decrementButton).setGone()
        view.findViewById<View>(IdRes.incrementButton).setGone()
        view.findViewById<TextView>(IdRes.quantityText).setGone()
        view.findViewById<View>(IdRes.addButton).fadeInAlpha()
        view.findViewById<TextView>(IdRes.limitText).fadeInAlpha()
        view.findViewById<TextView>(IdRes.limitCountText).setGone()
    }

    private fun incrementQuantity(item: MenuUI, view: View) {
        val maxPurchasableDishes = item.limit?.toInt() ?: Int.MAX_VALUE
        // The copy carries quantity + 1. It goes to updateQuantityCallback in place of setting
        // item.quantity, so the stored row changes only through onDishChanged.
        val dishCopy = item.copy(quantity = item.quantity + 1) as MenuUI

        // The check uses the quantity before the increment, so with a limit of 2 a row at 1 may go
        // to 2, but a row at 2 sends nothing.
        if (isValidQuantityChange(item.quantity, maxPurchasableDishes)) {
            updateQuantityCallback.invoke(dishCopy)
            trackIncrementEvent(dishCopy)
        }
        // Redraws the increment icon from the copy even when nothing was sent, so reaching the
        // limit turns the icon to its disabled form at once.
        updateQuantityIcon(dishCopy, view, maxPurchasableDishes)
    }

    private fun decrementQuantity(item: MenuUI, view: View) {
        val maxPurchasableDishes = item.limit?.toInt() ?: Int.MAX_VALUE
        // A quantity of 0 stops here, so no callback, event or icon change happens.
        if (!isValidDecrement(item.quantity)) return
        val dishCopy = item.copy(quantity = item.quantity - 1) as MenuUI
        updateQuantityCallback.invoke(dishCopy)
        trackDecrementEvent(dishCopy)
        updateQuantityIcon(dishCopy, view, maxPurchasableDishes)
    }

    /**
     * True when the quantity is at least 0 and strictly below the limit.
     */
    private fun isValidQuantityChange(quantity: Int, maxPurchasableDishes: Int): Boolean =
        quantity >= 0 && quantity < maxPurchasableDishes

    private fun isValidDecrement(quantity: Int): Boolean = quantity > 0

    /**
     * Looks at the dishes and buffets only, past the category headers (TextObject) between them.
     */
    private fun hasAnyQuantity(): Boolean = currentItems().any { ((it as? MenuUI)?.quantity ?: 0) >= 1 }

    /**
     * A buffet added again is reported with a BuffetSummary built by casting the item to
     * Menu.Buffet. Any MenuUI that is neither a dish nor a buffet sends no event.
     */
    private fun trackIncrementEvent(item: MenuUI) {
        val event = when (item) {
            is DishMenuUI -> foodAnalyticsManager.trackRestaurantDishAdded(merchantAnalytics, item.name, merchantType)
            is BuffetMenuUI -> foodAnalyticsManager.trackRestaurantBuffetAddedAgain(merchantAnalytics, BuffetSummary(item as Menu.Buffet))
            else -> null
        }

        // Only a non-null result from the event builders is passed to the analytics service.
        event?.let { analyticsService.setUserProperty(it) }
    }

    /**
     * Mirrors trackIncrementEvent with the removed events. It is called with the copy holding the
     * reduced quantity.
     */
    private fun trackDecrementEvent(item: MenuUI) {
        val event = when (item) {
            is DishMenuUI -> foodAnalyticsManager.trackRestaurantDishRemoved(merchantAnalytics, item.name, merchantType)
            is BuffetMenuUI -> foodAnalyticsManager.trackRestaurantBuffetRemoved(merchantAnalytics, BuffetSummary(item as Menu.Buffet))
            else -> null
        }

        event?.let { analyticsService.setUserProperty(it) }
    }

}
