/*
 * Adapter for NewsItem rows built on PlaceholderAdapter, which supplies the item and empty layouts
 * and a binder function. Binding fills the image, title and summary, then wires up the click
 * callback.
 */
package listitems

import android.view.View
import android.widget.TextView
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.ShapeCorners
import app.helpers.fadeInAndRun
import app.helpers.loadImage
import app.ui.stateadapter.PlaceholderAdapter
import com.google.android.material.imageview.ShapeableImageView
import news2.NewsItem

class ListItemAdapter(
  onItemClick: (NewsItem) -> Unit,
) : PlaceholderAdapter<NewsItem>() {

  override fun itemLayout(): Int = ResourceIds.listItemLayout
  val secondaryLayoutRes: Int get() = ResourceIds.listItemSecondaryLayout
  override fun emptyLayout(): Int = ResourceIds.listEmptyLayout

  private class ItemBinder(
    private val onClick: (NewsItem) -> Unit
  ) {
    fun bind(view: View, item: NewsItem) {
      // Only the left corners of the image are rounded
      view.findViewById<ShapeableImageView>(IdRes.itemImage).loadImage(
        item.summaryImage,
        cornerRadius = 10,
        corners = listOf(ShapeCorners.Corner.TOP_LEFT, ShapeCorners.Corner.BOTTOM_LEFT)
      )
      view.findViewById<TextView>(IdRes.itemTitle).text = item.title
      view.findViewById<TextView>(IdRes.itemSummary).text = item.summary
      // The callback goes through fadeInAndRun with this item captured, so when it runs depends on
      // that helper.
      view.fadeInAndRun {
        onClick(item)
      }
    }
  }

  /**
   * Built once, so each itemBinder call returns this same function.
   */
  private val onBind: (View, NewsItem) -> Unit = ItemBinder(onItemClick)::bind
  override fun itemBinder(): (View, NewsItem) -> Unit = onBind
}
