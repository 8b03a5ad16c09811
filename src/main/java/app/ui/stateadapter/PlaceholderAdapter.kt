/*
 * Backs a RecyclerView that shows one state at a time: placeholders, content rows, a full or
 * detailed error, or an empty row. Every change goes through addItem, which posts to the attached
 * RecyclerView, clears all rows and then adds only the rows of the new state, so states never
 * stack. setItems, showError and addLoadingPlaceholder also switch scrolling on or off through
 * setScrollable, which acts only when the layout manager is a CustomLinearLayoutManager. Before
 * onAttachedToRecyclerView nothing is posted, so state changes made then are lost.
 */
package app.ui.stateadapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.helpers.inflateLayout
import app.ui.state.ItemState
import app.ui.state.RetryState
import app.ui.state.ViewState
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import items.BaseItemViewHolder
import items.ButtonItemViewHolder
import items.CircularRevealItemViewHolder
import items.ClickableItemViewHolder
import items.EmptyItemViewHolder
import items.GenericItemViewHolder

abstract class PlaceholderAdapter<T : ViewState> : RecyclerView.Adapter<BaseItemViewHolder<in T>>() {


    //*****************************************************************
    // *************** Resources
    //*****************************************************************

    protected var resources: Resources? = null
        /**
         * Subclasses can read it, and it is set only when the adapter attaches to a RecyclerView.
         */
        private set

    private var fullErrorLayoutRes = ResourceIds.fullErrorLayout

    private var detailedErrorLayoutRes = ResourceIds.detailedErrorLayout

    private var emptyLayoutRes = ResourceIds.emptyLayout

    /**
     * Starts as the same id as the empty layout, so EMPTY_REPLACEMENT looks like EMPTY unless
     * emptyReplacementLayout() is overridden.
     */
    private var emptyReplacementLayoutRes = emptyLayoutRes

    private var headerLayoutRes = ResourceIds.headerLayout

    private var header2LayoutRes = ResourceIds.header2Layout

    private var itemPlaceholderLayoutRes = ResourceIds.itemPlaceholderLayout

    private var headerPlaceholderLayoutRes = ResourceIds.headerPlaceholderLayout

    private var mediumFooterLayoutRes = ResourceIds.footerLayout

    /**
     * Rows in display order, with the index equal to the adapter position. Each posted addItem
     * replaces its whole content.
     */
    private var items: MutableList<ViewState> = mutableListOf()

    private var recyclerView: RecyclerView? = null


    /**
     * Returns the live list, not a copy, so changes made through it are not reported to the
     * RecyclerView.
     */
    fun currentItems() = items

    protected abstract fun itemBinder(): (View, T) -> Unit

    protected abstract fun itemLayout(): Int

    protected open fun fullErrorLayout(): Int {
        return fullErrorLayoutRes
    }

    protected open fun detailedErrorLayout(): Int {
        return detailedErrorLayoutRes
    }

    protected open fun itemPlaceholderLayout(): Int {
        return itemPlaceholderLayoutRes
    }

    protected open fun headerPlaceholderLayout(): Int {
        return headerPlaceholderLayoutRes
    }

    protected open fun emptyLayout(): Int {
        return emptyLayoutRes
    }

    protected open fun emptyReplacementLayout(): Int {
        return emptyReplacementLayoutRes
    }

    protected open fun headerLayout(): Int {
        return headerLayoutRes
    }

    protected open fun header2Layout(): Int {
        return header2LayoutRes
    }

    protected open fun footerLayout(): Int {
        return mediumFooterLayoutRes
    }

    /**
     * Keeps only ITEM and SECOND_ITEM rows, leaving out placeholders, headers and status rows.
     */
    protected fun contentItems(): List<ViewState> {
        return items.filter { it.viewType == ViewState.ViewType.ITEM || it.viewType == ViewState.ViewType.SECOND_ITEM }
    }


    /**
     * Maps the ViewType ordinal from getItemViewType to a layout and holder. SECOND_ITEM and any
     * unlisted type fall to else and get the full error layout with a clickable holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> {

        @Suppress("UNCHECKED_CAST")
        when (viewType) {
            ViewState.ViewType.FULL_ERROR.ordinal -> return ClickableItemViewHolder<T>(parent.inflateLayout(fullErrorLayout()))
            ViewState.ViewType.DETAILED_ERROR.ordinal -> return ButtonItemViewHolder<T>(parent.inflateLayout(detailedErrorLayout()))
            ViewState.ViewType.ITEM.ordinal -> return GenericItemViewHolder(parent.inflateLayout(itemLayout()), itemBinder())
            ViewState.ViewType.EMPTY.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(emptyLayout()))
            // EMPTY_REPLACEMENT rows come only from a subclass calling addItem, since no public
            // method here requests that type.
            ViewState.ViewType.EMPTY_REPLACEMENT.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(emptyReplacementLayout()))
            ViewState.ViewType.HEADER.ordinal -> return CircularRevealItemViewHolder<T>(parent.inflateLayout(headerLayout()))
            ViewState.ViewType.HEADER2.ordinal -> return CircularRevealItemViewHolder<T>(parent.inflateLayout(header2Layout()))
            ViewState.ViewType.FOOTER.ordinal -> return CircularRevealItemViewHolder<T>(parent.inflateLayout(footerLayout()))
            ViewState.ViewType.ITEM_PLACEHOLDER.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(itemPlaceholderLayout()).wrapInShimmer())
            ViewState.ViewType.HEADER_PLACEHOLDER.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(headerPlaceholderLayout()).wrapInShimmer())
            else ->
            {
                return ClickableItemViewHolder<T>(parent.inflateLayout(fullErrorLayout()))
            }
        }
    }

    /**
     * Puts the placeholder view inside a ShimmerFrameLayout with id shimmerContainer and starts
     * the shimmer as soon as the holder is built.
     */
    private fun View.wrapInShimmer(): View {

        return ShimmerFrameLayout(this.context).apply {
            // Horizontal lists let the placeholder wrap its width, all others match the parent's width.
            val width = when (recyclerView?.layoutManager) {
                is LinearLayoutManager -> if ((recyclerView?.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
            id = IdRes.shimmerContainer
            layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(this@wrapInShimmer)
            startShimmer()
        }
    }


    //*****************************************************************
    // *************** View Setters
    //*****************************************************************

    @Synchronized
    protected fun addItem(viewType: ViewState.ViewType, items: List<ViewState>? = null) {
        // Each posted block first empties the list, so the rows added after it are the only ones
        // shown. Posting keeps state changes in call order on the main thread.
        recyclerView?.post {
            val size = this.items.size
            this.items.clear()
            notifyItemRangeRemoved(0, size)
            when (viewType) {
                ViewState.ViewType.FULL_ERROR,
                ViewState.ViewType.DETAILED_ERROR -> {
                    // When called from showError, this list is one RetryState, and it becomes the
                    // only row.
                    items?.let {
                        this.items.addAll(it)
                        notifyItemInserted(0)

                    }
                }

                ViewState.ViewType.EMPTY,
                ViewState.ViewType.EMPTY_REPLACEMENT
                -> {
                    // EMPTY and EMPTY_REPLACEMENT carry no data, so a bare ItemState with just the
                    // view type becomes the single row.
                    val item = ItemState().also { it.viewType = viewType }
                    this.items.add(item)
                    notifyItemInserted(0)
                }

                ViewState.ViewType.ITEM,
                ViewState.ViewType.ITEM_PLACEHOLDER -> {
                    // Content and placeholders both become the full list, and a null list leaves
                    // it empty.
                    items?.let { itemList ->
                        this.items.addAll(itemList)
                        notifyItemRangeInserted(0, itemList.size)
                    }

                }

                else -> {
                }
            }
        }
    }


    fun showError(
        text: String,
        onretry: () -> Unit
    ) {
        // Scrolling is turned back on. The retry callback clears the rows at once before calling
        // onretry, so the error row is gone before any new loading is shown.
        setScrollable(true)
        addItem(ViewState.ViewType.FULL_ERROR, listOf(RetryState(text, { clearItems(); onretry.invoke() }, ViewState.ViewType.FULL_ERROR)))
    }


    // ----------------------- State Setters ----------------------- //

    open fun setItems(items: List<ViewState>) {
        // If the given list equals the shown rows, the call does nothing; for example, passing
        // currentItems() back in.
        if (items == this.items) return

        if (items.isEmpty()) {
            // If an EMPTY row is already shown, nothing is posted. Otherwise scrolling is locked
            // and the list is replaced by one EMPTY row.
            val hasEmptyState = this.items.any { item -> item.viewType == ViewState.ViewType.EMPTY }
            if (hasEmptyState.not()) {
                setScrollable(false)
                addItem(ViewState.ViewType.EMPTY)
            }
        } else {
            // The new rows replace the old ones rather than being appended after them.
            setScrollable(true)
            addItem(ViewState.ViewType.ITEM, items)
        }
    }


    /**
     * Shows placeholder items, unless item placeholders are already shown.
     */
    fun addLoadingPlaceholder(
        nbPlaceholders: Int,
        hasHeaderPlaceholder: Boolean = false
    ) {
        // Reads the rows as left by the last posted block that has run, so placeholders posted but
        // not yet applied do not count.
        if (items.any { it.viewType == ViewState.ViewType.ITEM_PLACEHOLDER }) {
            return
        }
        setScrollable(true)
        val placeholders = mutableListOf<ViewState>()
        // For example, hasHeaderPlaceholder true and nbPlaceholders 3 give 4 rows, with the header
        // placeholder first.
        if (hasHeaderPlaceholder) {
            placeholders.add(ItemState().also { it.viewType = ViewState.ViewType.HEADER_PLACEHOLDER })
        }

        repeat(nbPlaceholders) {
            placeholders.add(ItemState().also {
                it.viewType = ViewState.ViewType.ITEM_PLACEHOLDER
            })
        }
        addItem(ViewState.ViewType.ITEM_PLACEHOLDER, items = placeholders)
    }

    /**
     * The as? cast yields null for any other layout manager or when no RecyclerView is attached,
     * and then nothing happens.
     */
    protected fun setScrollable(canScroll: Boolean) {
        (recyclerView?.layoutManager as? CustomLinearLayoutManager)?.setCanScroll(canScroll)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.resources
        // Storing the RecyclerView here lets addItem post its changes and lets setScrollable reach
        // the layout manager.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<in T>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type that onCreateViewHolder switches on.
        return items[position].viewType.ordinal
    }


    //*****************************************************************
    // *************** Helper
    //*****************************************************************

    fun clearItems() {
        // Runs at once, not posted, so an addItem still queued applies after it. showError's retry
        // calls this so the error row goes immediately.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }
}
