/*
 * A LinearLayoutManager that never lays out in reverse, that turns off predictive item animations,
 * and whose vertical scrolling the caller can switch off.
 */
package com.gartara.presentation.ui.customview.recycler.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(
    context: Context,
    orientation : Int = RecyclerView.VERTICAL
    ) : LinearLayoutManager(context,orientation,false)
{
    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Only vertical scrolling follows the flag; horizontal scrolling keeps the base behavior.
     */
    override fun canScrollVertically(): Boolean {
        return canScroll
    }
}
