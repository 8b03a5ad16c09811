/*
 * Linear layout manager whose vertical scrolling stays off until scrollEnabled is set true, with
 * predictive item animations disabled.
 */
package com.gartara.android_core_ui.presentation.recycler.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager : LinearLayoutManager(null) {

    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        return scrollEnabled
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
