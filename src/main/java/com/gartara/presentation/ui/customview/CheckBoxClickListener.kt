/*
 * Declares the callbacks a checkbox row uses to report a checked or unchecked extra or main menu
 * item.
 */
package com.gartara.presentation.ui.customview

import com.gartara.domain.entity.food.MenuItem

interface CheckBoxClickListener {
    fun onExtraChecked(extra: MenuItem.Extra)
    fun onMainChecked(main: MenuItem.Main)
}
