/*
 * Converts between cart rows and domain Menu objects in both directions by building a new object
 * each time. For buffets, each main and extra item list is rebuilt by calling copy() on every
 * entry.
 */
package app.menu.cart

import com.gartara.domain.entity.food.Menu
import java.io.IOException
import java.util.UUID

class MenuCartMapper {
    /**
     * Checks the concrete cart class, and any other MenuCartUI implementation raises an
     * IOException.
     */
    fun toMenu(obj: MenuCartUI): Menu {
        return when (obj) {
            is DishCartItem -> with(obj) {
                Menu.Dish(
                    id, name, description, categoryId, price, currency, photo,
                    quantity, limit, resolveUniqueListId(obj)
                )
            }
            is BuffetCartItem -> with(obj) {
                // Each main and extra item is replaced by its copy() result, so the domain object
                // gets new list instances.
                Menu.Buffet(
                    id, name, description, categoryId, price, currency, photo,
                    quantity, limit, mainItems.map { it.copy() }, extraItems.map { it.copy() },
                    resolveUniqueListId(obj)
                )
            }

            else -> throw IOException("Create new unhandled MenuCartUI")
        }
    }

    // Falls back to a random id when the item has no list id yet.
    private fun resolveUniqueListId(menuCartUI: MenuCartUI): String {
        val uniqueId = menuCartUI.uniqueListId
        // Both null and empty count as missing, so each such call yields a fresh id that differs
        // from call to call.
        return if (uniqueId.isNullOrEmpty()) {
            UUID.randomUUID().toString()
        } else {
            uniqueId
        }
    }

    /**
     * Unlike toMenu, this passes uniqueListId through unchanged, with no random fallback.
     */
    fun toCartUI(obj: Menu): MenuCartUI {
        return when (obj) {
            is Menu.Dish -> with(obj) {
                DishCartItem(
                    id, name, description, categoryId, price, currency, photo, quantity,
                    limit, uniqueListId
                )
            }
            is Menu.Buffet -> with(obj) {
                BuffetCartItem(
                    id, name, description, categoryId, price, currency, photo, quantity,
                    limit, mainItems.map { it.copy() }, extraItems.map { it.copy() }, uniqueListId
                )
            }
        }
    }
}
