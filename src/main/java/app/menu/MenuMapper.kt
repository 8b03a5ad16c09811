/*
 * Converts between UI menu entries and domain menu objects in both directions. toMenu reduces the
 * UI category to its id and fills a missing list id, while toMenuUI looks the category up by id in
 * a supplied list.
 */
package app.menu

import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import java.io.IOException
import java.util.UUID

class MenuMapper {
    /**
     * Generated IDs are not stored back on the entry, so mapping the same entry twice without an
     * ID yields two different IDs.
     */
    private fun uniqueListId(menu: MenuUI): String {
        return if (menu.uniqueListId.isNullOrEmpty()) UUID.randomUUID().toString() else menu.uniqueListId
    }

    fun toMenu(menu: MenuUI): Menu {
        return when (menu) {
            is DishMenuUI -> Menu.Dish(menu.id, menu.name,
                menu.description, menu.category.id,
                menu.price, menu.currency, menu.photo,
                menu.quantity, menu.limit, uniqueListId(menu))
            is BuffetMenuUI -> Menu.Buffet(menu.id, menu.name, menu.description,
                menu.category.id, menu.price, menu.currency,
                menu.photo, menu.quantity, menu.limit,
                menu.mainItems.map { it.copy() }, menu.extraItems.map { it.copy() },
                uniqueListId(menu))
            else -> throw IOException("Create new unhandled MenuUI")
        }
    }

    fun toMenuUI(menu: Pair<Menu, List<DishCategory>>): MenuUI {
        val (menuItem, categories) = menu
        // With no else branch, this when compiles only because Dish and Buffet cover every Menu
        // subtype.
        return when(menuItem) {
            is Menu.Dish -> {
                // first throws NoSuchElementException when no category matches categoryId; the
                // buffet branch below does the same.
                DishMenuUI(menuItem.id, menuItem.name,
                    menuItem.description, menuItem.price,
                    menuItem.currency, menuItem.photo,
                    menuItem.quantity, menuItem.limit ,
                    categories.first { it.id == menuItem.categoryId },
                    menuItem.uniqueListId)
            }
            is Menu.Buffet -> {
                BuffetMenuUI(menuItem.id, menuItem.name,
                    menuItem.description, menuItem.price,
                    menuItem.currency, menuItem.photo,
                    menuItem.quantity, menuItem.limit,
                    menuItem.mainItems.map { it.copy() }, menuItem.extraItems.map { it.copy() },
                    categories.first { it.id == menuItem.categoryId },
                    menuItem.uniqueListId)
            }
        }
    }
}
