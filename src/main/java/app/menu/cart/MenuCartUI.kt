/*
 * Joins menu data and list view state into one cart row contract.
 */
package app.menu.cart

import app.ui.state.ViewState
import com.gartara.domain.entity.food.MenuInterface

interface MenuCartUI : MenuInterface, ViewState
