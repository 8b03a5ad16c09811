package com.gartara.buydata.core.extensions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Add elevation to a view onscroll.
 * @param[view] the RecyclerView whose scroll will be listened to
 * @param[liftTill] the value at which not to exceed
 */
fun ViewGroup.liftOnScroll(
    view: RecyclerView,
    liftTill: Int
) {
    // Elevation reaches liftTill once the list has scrolled view.top + 200 pixels in total.
    val maxScrollDistance = view.top + 200
    var totalScrollDistance = 0

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScrollDistance += dy

            // Scrolling back above the start must not push the distance negative, or elevation
            // would go below zero.
            totalScrollDistance = totalScrollDistance.coerceAtLeast(0)

            // Elevation will be scaled from 0f to a selectable MAX elevation (liftTill)
            val elevation = (totalScrollDistance.toFloat() / maxScrollDistance) * liftTill
            // Example: top 0, liftTill 8, scrolled 100 gives 100 / 200 * 8 = 4.
            this@liftOnScroll.elevation = elevation.coerceAtMost(liftTill.toFloat())
        }
    }

    view.addOnScrollListener(scrollListener)
}
