/*
 * Feeds a RecyclerView rows of several kinds, each chosen by its ListItem's viewType. Callers pass
 * data to setItems, which picks either an empty-state row or the given rows, and updateItems posts
 * the replacement onto the attached RecyclerView. getItemViewType reports the enum ordinal, and
 * onCreateViewHolder maps that ordinal back to a holder and a layout from the overridable getters.
 * Only ITEM rows use the subclass's itemLayoutRes and itemBinder, and placeholder rows are wrapped
 * in a running shimmer.
 */
package app.recycler

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.inflate
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.android_core_ui.presentation.recycler.layoutmanager.CustomLinearLayoutManager
import app.databinding.br.ResourceIds as BindingIds
import app.R.id as Ids
import listitem.MutableItem as EmptyListItem
import listitem.ListItem
import listitem.ListItem.ListItemType
import ui.holder.ActionViewHolder
import ui.holder.BaseViewHolder
import ui.holder.BillItemViewHolder
import ui.holder.EmptyViewHolder
import ui.holder.LambdaViewHolder
import ui.holder.SummaryViewHolder

abstract class StateListAdapter<T : ListItem> : RecyclerView.Adapter<BaseViewHolder<in T>>() {
    /**
     * These are the default layout ids for the non-item rows; subclasses replace them by
     * overriding the matching open getters, not these fields.
     */
    private var fullErrorLayoutRes: Int = BindingIds.fullErrorLayout
    private var detailedErrorLayoutRes: Int = BindingIds.detailedErrorLayout
    private var emptyLayoutRes: Int = BindingIds.emptyLayout
    private var headerLayoutRes: Int = BindingIds.headerLayout
    private var itemPlaceholderLayoutRes: Int = BindingIds.itemPlaceholderLayout
    private var headerPlaceholderLayoutRes: Int = BindingIds.headerPlaceholderLayout
    private var footerLayoutRes: Int = BindingIds.footerLayout

    val items: MutableList<ListItem> = ArrayList<ListItem>()
    /**
     * Set in onAttachedToRecyclerView; until then updateItems drops every update, and setLoading
     * and wrapWithShimmer find no layout manager.
     */
    private var recyclerView: RecyclerView? = null
    private var resources: Resources? = null

    /**
     * The lock covers only the post call. The list change itself runs later on the view's message
     * queue, where removals are announced before any insertions.
     */
    @Synchronized
    private fun updateItems(type: ListItemType, newItems: List<ListItem>? = null) {
        if (recyclerView != null) {
            recyclerView!!.post(Runnable {
                val oldSize = items.size
                items.clear()
                notifyItemRangeRemoved(0, oldSize)
                // Types without a branch, such as HEADER, leave the list cleared.
                when (type) {
                    // Both error types add whatever items are given; a null list leaves the
                    // adapter empty.
                    ListItemType.FULL_ERROR, ListItemType.DETAILED_ERROR -> {
                        if (newItems != null) {
                            items.addAll(newItems)
                            notifyItemInserted(0)
                        }
                    }

                    // EMPTY ignores newItems and inserts one item whose viewType makes it render
                    // with the empty layout.
                    ListItemType.EMPTY -> {
                        val emptyListItem = EmptyListItem()
                        emptyListItem.viewType = type
                        items.add(emptyListItem)
                        notifyItemInserted(0)
                    }

                    ListItemType.ITEM, ListItemType.ITEM_PLACEHOLDER -> {
                        if (newItems != null) {
                            items.addAll(newItems)
                            notifyItemRangeInserted(0, newItems.size)
                        }
                    }

                    else -> {}
                }
            })
        }
    }

    /**
     * Keeps only ITEM and SECOND_ITEM entries and skips empty, error, header, footer and
     * placeholder rows; PackageOptionsAdapter uses this list to reset selection.
     */
    protected val selectableItems: List<ListItem?>
        get() {
            val actionItemArrayList = ArrayList<ListItem?>()
            for (item in items) {
                if (item.viewType == ListItemType.ITEM ||
                    item.viewType == ListItemType.SECOND_ITEM
                ) actionItemArrayList.add(item)
            }
            return actionItemArrayList
        }

    /**
     * Toggles scrolling on a CustomLinearLayoutManager and leaves any other layout manager
     * unchanged. setItems turns scrolling off for the empty state and on when rows arrive.
     */
    private fun setLoading(enabled: Boolean) {
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is CustomLinearLayoutManager) {
            layoutManager.scrollEnabled = enabled
        }
    }

    /**
     * A list equal element by element to the current one is skipped. An empty list posts the empty
     * row only when no EMPTY item is present already. Any other list is posted through the ITEM
     * branch, and each entry keeps its own viewType when drawn, so one call can mix headers, rows
     * and placeholders.
     */
    fun setItems(newItems: List<ListItem>) {
        if (newItems == items) {
            return
        }
        if (newItems.isEmpty()) {
            val hasEmptyItem = items.stream()
                .anyMatch { item: ListItem -> item.viewType == ListItemType.EMPTY }
            if (hasEmptyItem) return
            setLoading(false)
            updateItems(ListItemType.EMPTY)
            return
        }
        setLoading(true)
        updateItems(ListItemType.ITEM, newItems)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Returns the enum ordinal, so onCreateViewHolder must compare against ordinals of the same
     * ListItemType.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType.ordinal
    }

    protected open val detailedErrorLayoutRes_: Int
        get() = detailedErrorLayoutRes

    protected open val emptyLayoutRes_: Int
        get() = emptyLayoutRes

    protected open val footerLayoutRes_: Int
        get() = footerLayoutRes

    protected open val fullErrorLayoutRes_: Int
        get() = fullErrorLayoutRes

    protected open val headerLayoutRes_: Int
        get() = headerLayoutRes

    protected open val headerPlaceholderLayoutRes_: Int
        get() = headerPlaceholderLayoutRes

    protected abstract val itemLayoutRes: Int

    protected open val itemPlaceholderLayoutRes_: Int
        get() = itemPlaceholderLayoutRes

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.resources
        this.recyclerView = recyclerView
    }

    /**
     * A horizontal LinearLayoutManager gives a wrap-content width, and every other case fills the
     * parent width. The height always wraps its content, and the shimmer starts as soon as the
     * wrapper is created.
     */
    private fun wrapWithShimmer(itemView: View): View {
        val shimmerFrameLayout = ShimmerFrameLayout(itemView.context)
        val layoutManager = recyclerView?.layoutManager
        val width = if ((layoutManager is LinearLayoutManager &&
                    layoutManager.orientation == LinearLayoutManager.HORIZONTAL)
        )
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            ViewGroup.LayoutParams.MATCH_PARENT
        shimmerFrameLayout.id = Ids.shimmerFrame
        shimmerFrameLayout.layoutParams = FrameLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        shimmerFrameLayout.addView(itemView)
        shimmerFrameLayout.startShimmer()
        return shimmerFrameLayout
    }

    protected abstract val itemBinder: (View, T) -> Unit

    override fun onBindViewHolder(holder: BaseViewHolder<in T>, position: Int) {
        // Unchecked cast: the entry is handed to the holder as T whatever its actual class.
        holder.bind(items.get(position) as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return when {
            viewType == ListItemType.FULL_ERROR.ordinal -> ActionViewHolder<T>(
                parent.inflate(
                    fullErrorLayoutRes_
                )
            )

            viewType == ListItemType.DETAILED_ERROR.ordinal -> BillItemViewHolder<T>(
                parent.inflate(
                    detailedErrorLayoutRes_
                )
            )

            viewType == ListItemType.ITEM.ordinal -> LambdaViewHolder<T>(
                parent.inflate(itemLayoutRes),
                itemBinder
            )

            viewType == ListItemType.EMPTY.ordinal -> EmptyViewHolder<T>(
                parent.inflate(emptyLayoutRes_)
            )

            viewType == ListItemType.HEADER.ordinal -> SummaryViewHolder<T>(
                parent.inflate(headerLayoutRes_)
            )

            viewType == ListItemType.FOOTER.ordinal -> SummaryViewHolder<T>(
                parent.inflate(footerLayoutRes_)
            )
            viewType == ListItemType.ITEM_PLACEHOLDER.ordinal -> EmptyViewHolder<T>(
                wrapWithShimmer(
                    parent.inflate(
                        (itemPlaceholderLayoutRes_)
                    )
                )
            )


            viewType == ListItemType.HEADER_PLACEHOLDER.ordinal ->
                EmptyViewHolder<T>(
                wrapWithShimmer(
                    parent.inflate(
                        headerPlaceholderLayoutRes_
                    )
                )
                )

            else -> {ActionViewHolder<T>(parent.inflate(fullErrorLayoutRes_))}
        }
    }


}
