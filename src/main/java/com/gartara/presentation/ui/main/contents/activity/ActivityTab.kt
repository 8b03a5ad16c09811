/*
 * Selects which detail screen ActivityChildActivity opens from its intent.
 */
package com.gartara.presentation.ui.main.contents.activity

enum class ActivityTab {
    ORDERS, REQUESTS
}
