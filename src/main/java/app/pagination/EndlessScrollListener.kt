/*
 * Requests further pages as a RecyclerView nears its end. Each scroll compares the item count with
 * the count recorded when the last page arrived: a shrink restarts paging, growth of two or more
 * items ends the pending load, and only then can nearing the end request the next page.
 */
package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessScrollListener(
  private val layoutManager: RecyclerView.LayoutManager,
  private val onPageIncrement: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
  private val minItemIncrease = 1
  private val visibleThreshold = 2

  private var pageCounter = 1
  private var previousTotal = 0
  /**
   * True at start, so nothing is requested before the first batch of items arrives.
   */
  private var loading = true
  var currentPage = 1
    private set

  /**
   * Largest last-visible position across staggered spans, e.g. [7, 9] gives 9; the first entry
   * seeds the maximum and an empty array gives 0.
   */
  private fun findMaxValue(lastVisibleItemPositions: IntArray): Int {
    var maxSize = 0
    (lastVisibleItemPositions.indices).forEach { index ->
      if (index == 0) {
        maxSize = lastVisibleItemPositions[index]
      } else if (lastVisibleItemPositions[index] > maxSize) {
        maxSize = lastVisibleItemPositions[index]
      }
    }
    return maxSize
  }

  fun reset() {
    pageCounter = currentPage
    previousTotal = 0
    loading = true
  }

  override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    val totalItemCount = layoutManager.itemCount
    val lastVisibleItem = when (layoutManager) {
      is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
      is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
      is StaggeredGridLayoutManager -> {
        val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
        findMaxValue(lastVisibleItemPositions)
      }
      else -> throw IllegalArgumentException("ScrollListener only supports GridLayoutManager, LinearLayoutManager or StaggeredGridLayoutManager instances")
    }

    if (totalItemCount < previousTotal) {
      pageCounter = currentPage
      previousTotal = totalItemCount

      if (totalItemCount == 0) {
        loading = true
      }
    }

    // Growth must exceed minItemIncrease, so a single added item leaves the load pending; e.g.
    // going from 0 to 20 items clears loading and records 20.
    if (loading && totalItemCount > previousTotal && totalItemCount - previousTotal > minItemIncrease) {
      loading = false
      previousTotal = totalItemCount
    }

    // Request the next page once the last visible item comes within visibleThreshold of the end
    if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
      loading = true
      // With 20 items and last visible 19, 19 + 2 = 21 > 20, so page 2 is requested; loading then
      // blocks repeats until new items arrive.
      onPageIncrement(++pageCounter)
    }
  }
}
