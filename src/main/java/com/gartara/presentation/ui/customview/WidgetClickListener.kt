/*
 * Callback that VirtualWalletWidget invokes on each tile click, before navigating.
 */
package com.gartara.presentation.ui.customview

interface WidgetClickListener {
    fun onAction()
}
