/*
 * Sealed UI menu contract pairing view state with a resolved dish category.
 */
package app.menu

import app.ui.state.ViewState
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.MenuInterface

sealed interface MenuUI : ViewState, MenuInterface {
    val category: DishCategory
}
